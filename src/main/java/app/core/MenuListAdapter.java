/*
 * Builds list rows for several screens from one ArrayAdapter, with mode choosing the row layout,
 * the type the owner is cast to and where each row's label and icon come from. Mode 2 rows show
 * section numbers taken from an ArrayList. Every other mode reads a String[] of codes such as "1"
 * or "2" and maps each code to a fixed text and icon. MyAudio.languageName picks English or
 * other-language texts, and static fields on MyAudio, MyFavorite and MyNoteList supply the name
 * prefix, typeface and size. getView inflates a new row on every call and does not read the view
 * passed in.
 */
package app.core;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ResourceLookup;

import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.MyFavorite;
import com.welvodor.the_evidence_act.MyNoteList;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

import java.util.ArrayList;

public final class MenuListAdapter extends ArrayAdapter {

  /**
   * Cast in getView to the type its mode needs; a mismatch throws ClassCastException when the
   * first row is drawn.
   */
  public final Object owner;
  public final Context context;
  /**
   * An ArrayList for mode 2 and a String[] for every other mode, matching the cast done in
   * getView.
   */
  public final Object items;
  // Selects which screen's row layout and texts are used
  public final int mode;

  public MenuListAdapter(MenuMainActivity menuMainActivity, Context context, ArrayList p_list) {
    // getView here builds each row itself and does not use the -1 resource id.
    super(context, -1, p_list);
    this.mode = 2;
    this.owner = menuMainActivity;
    this.context = context;
    this.items = p_list;
  }

  /**
   * i selects the branch. 0 needs a LawUnitFragment owner, 1 a MenuMainActivity, 3 a MyFavorite, 4
   * a MyNoteList, 5 a MainFragment, and any other value a ScreenSlidePagerActivity. In every
   * case items is an array of code strings.
   */
  public MenuListAdapter(Object object, Context context, String[] p_array, int i) {
    // getView casts items to ArrayList for mode 2, so a String[] passed with mode 2 fails there;
    // mode 2 only works through the ArrayList constructor.
    super(context, -1, p_array);
    this.mode = i;
    this.owner = object;
    this.context = context;
    this.items = p_array;
  }

  @Override
  public final View getView(int intValue, View view, ViewGroup viewGroup) {
    switch (this.mode) {
      case 0: {
        // Modes 0, 3, 4, 5 and the default inflate the same row layout and fill one text view and
        // the row_img icon.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493046, viewGroup, false);
        TextView textView6 = (TextView) inflate.findViewById(2131296792);
        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.row_img);
        String[] array = (String[]) this.items;
        // getActivity supplies the package name for each lookup, so the fragment must be attached
        // to an activity while rows are drawn.
        Fragment obj2 = (LawUnitFragment) this.owner;
        if (TextUtils.equals(array[intValue], "1")) {
          // The label is looked up by name with MyAudio.fontPrefix in front, so each prefix
          // needs copy, share, tts_title and add_to_mynote strings. A missing name gives id 0, and
          // getString(0) throws Resources.NotFoundException.
          textView6.setText(obj2.getResources().getString(obj2.getResources().getIdentifier(MyAudio.fontPrefix + "copy", "string", obj2.getActivity().getPackageName())));
          // Codes 1 to 4 use the same four icons as codes 1 to 4 of mode 5 and codes 1, 2, 3 and 5
          // of the default mode.
          imageView4.setImageResource(2131230957);
        } else if (TextUtils.equals(array[intValue], "2")) {
          textView6.setText(obj2.getResources().getString(obj2.getResources().getIdentifier(MyAudio.fontPrefix + "share", "string", obj2.getActivity().getPackageName())));
          imageView4.setImageResource(2131231364);
        } else if (TextUtils.equals(array[intValue], "3")) {
          textView6.setText(obj2.getResources().getString(obj2.getResources().getIdentifier(MyAudio.fontPrefix + "tts_title", "string", obj2.getActivity().getPackageName())));
          imageView4.setImageResource(2131231346);
        } else if (TextUtils.equals(array[intValue], "4")) {
          textView6.setText(obj2.getResources().getString(obj2.getResources().getIdentifier(MyAudio.fontPrefix + "add_to_mynote", "string", obj2.getActivity().getPackageName())));
          imageView4.setImageResource(2131231323);
        }
        textView6.setTypeface(MyAudio.fontTypeface);
        // setTextSize(float) takes sp. Every branch fixes 16 except mode 2, which follows
        // MyAudio.fontSize.
        textView6.setTextSize(16.0f);
        return inflate;
      }
      case 1: {
        // Modes 1 and 2 inflate a second layout with two text views. The language decides which
        // one is shown, and the other is set to GONE.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493048, viewGroup, false);
        TextView textView8 = (TextView) inflate.findViewById(2131296792);
        TextView textView9 = (TextView) inflate.findViewById(2131296793);
        ImageView imageView5 = (ImageView) inflate.findViewById(R.id.row_img);
        // The language must be exactly "English" to take the first branch. MyAudio.languageName must
        // not be null here.
        boolean english = MyAudio.languageName.equals("English");
        String[] array = (String[]) this.items;
        // Codes with a title and icon pass textView8 and imageView5 to
        // ResourceLookup.setTitleAndIcon. The Resources it returns goes to getStringByName for the
        // textView9 text, whose name is MyAudio.fontPrefix plus a key.
        MenuMainActivity obj3 = (MenuMainActivity) this.owner;
        if (english) {
          // In English only textView8 stays visible, so the textView9 texts set in this branch do
          // not show.
          if (TextUtils.equals(array[intValue], "1")) {
            Resources resources = ResourceLookup.setTitleAndIcon(obj3, 2131820702, textView8, imageView5, 2131230990);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_1", "string", resources));
          } else if (TextUtils.equals(array[intValue], "2")) {
            // Code 2 takes its text from the activity's emptyText field instead of a resource.
            textView8.setText(obj3.emptyText);
          } else if (TextUtils.equals(array[intValue], "3")) {
            Resources resources2 = ResourceLookup.setTitleAndIcon(obj3, 2131820707, textView8, imageView5, 2131230992);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_4", "string", resources2));
          } else if (TextUtils.equals(array[intValue], "4")) {
            Resources resources3 = ResourceLookup.setTitleAndIcon(obj3, 2131820708, textView8, imageView5, 2131230986);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_5", "string", resources3));
          } else if (TextUtils.equals(array[intValue], "5")) {
            // Codes 5, 6, 8 and 9 set only a title from a fixed string id and no icon, so their
            // icon is the one the layout starts with.
            textView8.setText(obj3.getResources().getString(2131820709));
          } else if (TextUtils.equals(array[intValue], "6")) {
            textView8.setText(obj3.getResources().getString(2131820710));
          } else if (TextUtils.equals(array[intValue], "7")) {
            Resources resources4 = ResourceLookup.setTitleAndIcon(obj3, 2131820711, textView8, imageView5, 2131230984);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_8", "string", resources4));
          } else if (TextUtils.equals(array[intValue], "8")) {
            textView8.setText(obj3.getResources().getString(2131820712));
          } else if (TextUtils.equals(array[intValue], "9")) {
            textView8.setText(obj3.getResources().getString(2131820713));
          } else if (TextUtils.equals(array[intValue], "10")) {
            Resources resources5 = ResourceLookup.setTitleAndIcon(obj3, 2131820701, textView8, imageView5, 2131230989);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_a11", "string", resources5));
          } else if (TextUtils.equals(array[intValue], "11")) {
            Resources resources6 = ResourceLookup.setTitleAndIcon(obj3, 2131820703, textView8, imageView5, 2131230991);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_10", "string", resources6));
          } else if (TextUtils.equals(array[intValue], "12")) {
            Resources resources7 = ResourceLookup.setTitleAndIcon(obj3, 2131820704, textView8, imageView5, 2131230988);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_12", "string", resources7));
          } else if (TextUtils.equals(array[intValue], "13")) {
            Resources resources8 = ResourceLookup.setTitleAndIcon(obj3, 2131820705, textView8, imageView5, 2131230983);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_13", "string", resources8));
          } else if (TextUtils.equals(array[intValue], "14")) {
            Resources resources9 = ResourceLookup.setTitleAndIcon(obj3, 2131820664, textView8, imageView5, 2131230985);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "fav_title_1", "string", resources9));
          } else if (TextUtils.equals(array[intValue], "15")) {
            Resources resources10 = ResourceLookup.setTitleAndIcon(obj3, 2131820674, textView8, imageView5, 2131230987);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "mynote", "string", resources10));
          } else if (TextUtils.equals(array[intValue], "16")) {
            // Code 16 uses a literal that is the same in both language branches, not a string
            // resource.
            textView8.setText("Convert");
          } else if (TextUtils.equals(array[intValue], "17")) {
            Resources resources11 = ResourceLookup.setTitleAndIcon(obj3, 2131820658, textView8, imageView5, 2131230967);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "directives", "string", resources11));
          }
          textView8.setTypeface(MyAudio.fontTypeface);
          textView8.setTextSize(16.0f);
          textView8.setPadding(0, 17, 0, 17);
          // The hidden view is GONE, so it takes no space in the row. The padding on the
          // visible view is in pixels.
          textView9.setVisibility(View.GONE);
        } else {
          // This code table repeats the English one above, but codes 2, 5, 6, 8, 9 and 16 set
          // their text on textView9, the view shown here. A code added to only one branch shows
          // up only in that language.
          if (TextUtils.equals(array[intValue], "1")) {
            // textView8 still goes to setTitleAndIcon in this branch, but it is hidden at the end,
            // so what shows is the textView9 text and the row_img icon.
            Resources resources12 = ResourceLookup.setTitleAndIcon(obj3, 2131820702, textView8, imageView5, 2131230990);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_1", "string", resources12));
          } else if (TextUtils.equals(array[intValue], "2")) {
            textView9.setText(obj3.emptyText);
          } else if (TextUtils.equals(array[intValue], "3")) {
            Resources resources13 = ResourceLookup.setTitleAndIcon(obj3, 2131820707, textView8, imageView5, 2131230992);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_4", "string", resources13));
          } else if (TextUtils.equals(array[intValue], "4")) {
            Resources resources14 = ResourceLookup.setTitleAndIcon(obj3, 2131820708, textView8, imageView5, 2131230986);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_5", "string", resources14));
          } else if (TextUtils.equals(array[intValue], "5")) {
            textView9.setText(obj3.getResources().getString(2131820709));
          } else if (TextUtils.equals(array[intValue], "6")) {
            textView9.setText(obj3.getResources().getString(2131820710));
          } else if (TextUtils.equals(array[intValue], "7")) {
            Resources resources15 = ResourceLookup.setTitleAndIcon(obj3, 2131820711, textView8, imageView5, 2131230984);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_8", "string", resources15));
          } else if (TextUtils.equals(array[intValue], "8")) {
            textView9.setText(obj3.getResources().getString(2131820712));
          } else if (TextUtils.equals(array[intValue], "9")) {
            textView9.setText(obj3.getResources().getString(2131820713));
          } else if (TextUtils.equals(array[intValue], "10")) {
            Resources resources16 = ResourceLookup.setTitleAndIcon(obj3, 2131820701, textView8, imageView5, 2131230989);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_a11", "string", resources16));
          } else if (TextUtils.equals(array[intValue], "11")) {
            Resources resources17 = ResourceLookup.setTitleAndIcon(obj3, 2131820703, textView8, imageView5, 2131230991);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_10", "string", resources17));
          } else if (TextUtils.equals(array[intValue], "12")) {
            Resources resources18 = ResourceLookup.setTitleAndIcon(obj3, 2131820704, textView8, imageView5, 2131230988);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_12", "string", resources18));
          } else if (TextUtils.equals(array[intValue], "13")) {
            Resources resources19 = ResourceLookup.setTitleAndIcon(obj3, 2131820705, textView8, imageView5, 2131230983);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "to_do_m_13", "string", resources19));
          } else if (TextUtils.equals(array[intValue], "14")) {
            Resources resources20 = ResourceLookup.setTitleAndIcon(obj3, 2131820664, textView8, imageView5, 2131230985);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "fav_title_1", "string", resources20));
          } else if (TextUtils.equals(array[intValue], "15")) {
            Resources resources21 = ResourceLookup.setTitleAndIcon(obj3, 2131820674, textView8, imageView5, 2131230987);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "mynote", "string", resources21));
          } else if (TextUtils.equals(array[intValue], "16")) {
            textView9.setText("Convert");
          } else if (TextUtils.equals(array[intValue], "17")) {
            Resources resources22 = ResourceLookup.setTitleAndIcon(obj3, 2131820658, textView8, imageView5, 2131230967);
            textView9.setText(ResourceLookup.getStringByName(obj3, obj3.getResources(), MyAudio.fontPrefix + "directives", "string", resources22));
          }
          textView9.setTypeface(MyAudio.fontTypeface);
          textView9.setTextSize(16.0f);
          textView9.setPadding(0, 17, 0, 17);
          textView8.setVisibility(View.GONE);
        }
        return inflate;
      }
      case 2: {
        // items here is the ArrayList of section numbers from the first constructor. Each element
        // must be a String, since it is cast to String for the label and to CharSequence for
        // textView5.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493048, viewGroup, false);
        TextView textView3 = (TextView) inflate.findViewById(2131296792);
        TextView textView5 = (TextView) inflate.findViewById(2131296793);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.row_img);
        boolean english = MyAudio.languageName.equals("English");
        ArrayList arrayList = (ArrayList) this.items;
        if (english) {
          // In English a row for the item "45" reads "Section 45". In other languages the prefixed
          // code_name string takes the place of "Section", followed by a space and the number.
          textView3.setText("Section " + ((String) arrayList.get(intValue)));
        } else {
          // The owner is cast to MenuMainActivity only in this branch, so English rows never touch
          // it.
          MenuMainActivity menuMainActivity = (MenuMainActivity) this.owner;
          Resources resources = menuMainActivity.getResources();
          textView3.setText(ResourceLookup.getStringByName(menuMainActivity, menuMainActivity.getResources(), MyAudio.fontPrefix + "code_name", "string", resources) + " " + ((String) arrayList.get(intValue)));
        }
        // textView5 holds the bare number but is hidden below, so only textView3 shows.
        textView5.setText((CharSequence) arrayList.get(intValue));
        textView3.setTypeface(MyAudio.fontTypeface);
        textView3.setTextSize(MyAudio.fontSize);
        // Vertical padding here is 10 px, against 17 px in mode 1.
        textView3.setPadding(0, 10, 0, 10);
        textView5.setVisibility(View.GONE);
        // Every section row gets the same icon.
        imageView3.setImageResource(2131231234);
        return inflate;
      }
      case 3: {
        // Modes 3 and 4 differ only in the owner type and the static typeface they read. Only
        // codes 1 and 2 are mapped. Each code's icon is the same in both languages, and only the
        // string id changes.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493046, viewGroup, false);
        TextView textView7 = (TextView) inflate.findViewById(2131296792);
        ImageView imageView6 = (ImageView) inflate.findViewById(R.id.row_img);
        boolean english = MyAudio.languageName.equals("English");
        // The cast to MyFavorite must succeed even though only getResources is used afterward.
        AppCompatActivity obj4 = (MyFavorite) this.owner;
        String[] array = (String[]) this.items;
        if (english) {
          if (TextUtils.equals(array[intValue], "1")) {
            textView7.setText(obj4.getResources().getString(2131820683));
            imageView6.setImageResource(2131231345);
          } else if (TextUtils.equals(array[intValue], "2")) {
            textView7.setText(obj4.getResources().getString(2131820714));
            imageView6.setImageResource(2131231359);
          }
        } else if (TextUtils.equals(array[intValue], "1")) {
          textView7.setText(obj4.getResources().getString(2131820980));
          imageView6.setImageResource(2131231345);
        } else if (TextUtils.equals(array[intValue], "2")) {
          textView7.setText(obj4.getResources().getString(2131821016));
          imageView6.setImageResource(2131231359);
        }
        // The typeface is a static field of MyFavorite, not the MyAudio one that modes 0, 1, 2 and
        // 5 use.
        textView7.setTypeface(MyFavorite.typeface);
        textView7.setTextSize(16.0f);
        return inflate;
      }
      case 4: {
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493046, viewGroup, false);
        TextView textView4 = (TextView) inflate.findViewById(2131296792);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.row_img);
        boolean english = MyAudio.languageName.equals("English");
        // As in mode 3, the owner must be a MyNoteList, and the typeface comes from that class's
        // static field.
        AppCompatActivity obj5 = (MyNoteList) this.owner;
        String[] array = (String[]) this.items;
        if (english) {
          if (TextUtils.equals(array[intValue], "1")) {
            textView4.setText(obj5.getResources().getString(2131820683));
            imageView2.setImageResource(2131231345);
          } else if (TextUtils.equals(array[intValue], "2")) {
            textView4.setText(obj5.getResources().getString(2131820714));
            imageView2.setImageResource(2131231359);
          }
        } else if (TextUtils.equals(array[intValue], "1")) {
          textView4.setText(obj5.getResources().getString(2131820980));
          imageView2.setImageResource(2131231345);
        } else if (TextUtils.equals(array[intValue], "2")) {
          textView4.setText(obj5.getResources().getString(2131821016));
          imageView2.setImageResource(2131231359);
        }
        textView4.setTypeface(MyNoteList.typeface);
        textView4.setTextSize(16.0f);
        return inflate;
      }
      case 5: {
        // Labels come through requireContext, which throws IllegalStateException if the
        // MainFragment is not attached to a context.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493046, viewGroup, false);
        TextView textView2 = (TextView) inflate.findViewById(2131296792);
        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.row_img);
        boolean english = MyAudio.languageName.equals("English");
        MainFragment obj6 = (MainFragment) this.owner;
        String[] array = (String[]) this.items;
        if (english) {
          if (TextUtils.equals(array[intValue], "1")) {
            textView2.setText(obj6.requireContext().getString(2131820652));
            imageView4.setImageResource(2131230957);
          } else if (TextUtils.equals(array[intValue], "2")) {
            textView2.setText(obj6.requireContext().getString(2131820691));
            imageView4.setImageResource(2131231364);
          } else if (TextUtils.equals(array[intValue], "3")) {
            // Code 3 uses the same string ids in both languages as code 3 of the default mode.
            textView2.setText(obj6.requireContext().getString(2131820715));
            imageView4.setImageResource(2131231346);
          } else if (TextUtils.equals(array[intValue], "4")) {
            textView2.setText(obj6.requireContext().getString(2131820631));
            imageView4.setImageResource(2131231323);
          }
        } else if (TextUtils.equals(array[intValue], "1")) {
          textView2.setText(obj6.requireContext().getString(2131820937));
          imageView4.setImageResource(2131230957);
        } else if (TextUtils.equals(array[intValue], "2")) {
          textView2.setText(obj6.requireContext().getString(2131820993));
          imageView4.setImageResource(2131231364);
        } else if (TextUtils.equals(array[intValue], "3")) {
          textView2.setText(obj6.requireContext().getString(2131821017));
          imageView4.setImageResource(2131231346);
        } else if (TextUtils.equals(array[intValue], "4")) {
          textView2.setText(obj6.requireContext().getString(2131820907));
          imageView4.setImageResource(2131231323);
        }
        textView2.setTypeface(MyAudio.fontTypeface);
        textView2.setTextSize(16.0f);
        return inflate;
      }
      default: {
        // Any mode outside 0 to 5 lands here and expects a ScreenSlidePagerActivity owner with up
        // to five codes.
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493046, viewGroup, false);
        TextView textView6 = (TextView) inflate.findViewById(2131296792);
        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.row_img);
        boolean english = MyAudio.languageName.equals("English");
        String[] array = (String[]) this.items;
        ScreenSlidePagerActivity obj = (ScreenSlidePagerActivity) this.owner;
        if (english) {
          if (TextUtils.equals(array[intValue], "1")) {
            textView6.setText(obj.getResources().getString(2131820653));
            imageView4.setImageResource(2131230957);
          } else if (TextUtils.equals(array[intValue], "2")) {
            textView6.setText(obj.getResources().getString(2131820692));
            imageView4.setImageResource(2131231364);
          } else if (TextUtils.equals(array[intValue], "3")) {
            textView6.setText(obj.getResources().getString(2131820715));
            imageView4.setImageResource(2131231346);
          } else if (TextUtils.equals(array[intValue], "4")) {
            textView6.setText(obj.getResources().getString(2131820663));
            // Code 4 has the only icon not shared with modes 0 and 5. Code 5 reuses the label ids
            // and icon of mode 5's code 4.
            imageView4.setImageResource(2131231377);
          } else if (TextUtils.equals(array[intValue], "5")) {
            textView6.setText(obj.getResources().getString(2131820631));
            imageView4.setImageResource(2131231323);
          }
        } else if (TextUtils.equals(array[intValue], "1")) {
          textView6.setText(obj.getResources().getString(2131820938));
          imageView4.setImageResource(2131230957);
        } else if (TextUtils.equals(array[intValue], "2")) {
          textView6.setText(obj.getResources().getString(2131820994));
          imageView4.setImageResource(2131231364);
        } else if (TextUtils.equals(array[intValue], "3")) {
          textView6.setText(obj.getResources().getString(2131821017));
          imageView4.setImageResource(2131231346);
        } else if (TextUtils.equals(array[intValue], "4")) {
          textView6.setText(obj.getResources().getString(2131820949));
          imageView4.setImageResource(2131231377);
        } else if (TextUtils.equals(array[intValue], "5")) {
          textView6.setText(obj.getResources().getString(2131820907));
          imageView4.setImageResource(2131231323);
        }
        // The typeface comes from an instance field on the owner activity rather than a static
        // one.
        textView6.setTypeface(obj.typeface);
        textView6.setTextSize(16.0f);
        return inflate;
      }
    }
  }
}
