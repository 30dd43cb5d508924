/*
 * Supplies the rows of four menu screens from parallel lists that the owning activity keeps. The
 * owner's runtime type is checked again in getCount and in getView, so each screen's lists must
 * agree in length. Every screen uses the single menu_row layout, and each bind applies MyAudio's
 * static font and size. Item and id carry no data beyond the position.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvodor.the_evidence_act.MenuDirectivesActivity;
import com.welvodor.the_evidence_act.MenuLawsAmendedActivity;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MenuMainActivity2;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

/**
 * List rows of the menu screens, read from the owner's parallel lists. The owner's type picks the
 * lists: MenuMainActivity (chapters), MenuMainActivity2 (sections, index 0 is the header row),
 * MenuLawsAmendedActivity and MenuDirectivesActivity (titles / descNames).
 */
public final class MenuAdapter extends BaseAdapter {

    public final Context context;
    public final Activity owner;

    public MenuAdapter(Context context, Activity owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public int getCount() {
        if (owner instanceof MenuMainActivity) {
            // The chapter count comes from serialNos, so chapterNos, descNames and checkStates
            // must hold at least as many entries, or getView fails.
            return ((MenuMainActivity) owner).serialNos.size();
        } else if (owner instanceof MenuMainActivity2) {
            // The count comes from titles, but getView reads contents and sections, so those lists
            // must be at least as long as titles.
            return ((MenuMainActivity2) owner).titles.size();
        } else if (owner instanceof MenuLawsAmendedActivity) {
            return ((MenuLawsAmendedActivity) owner).titles.size();
        }
        // owner must be one of the four screen types; any other type reaches this cast and fails.
        return ((MenuDirectivesActivity) owner).titles.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is just the row position; the row data is read straight from the owner's lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every visible property set below must be reset on
        // each bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false);
        ImageView icon = row.findViewById(R.id.back_menu_id);
        TextView title = row.findViewById(R.id.menu_row_title);
        TextView desc = row.findViewById(R.id.menu_row_desc);
        // A recycled view may come from the header row, where the icon and description are hidden,
        // or from a marked chapter. Visibility and the plain icon are therefore restored before
        // the screen-specific code runs.
        icon.setVisibility(View.VISIBLE);
        desc.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_menustates);

        if (owner instanceof MenuMainActivity) {
            MenuMainActivity a = (MenuMainActivity) owner;
            // The row tapped last is marked; openSelectedItem rewrites checkStates on every tap.
            if (TextUtils.equals((String) a.checkStates.get(position), "1")) {
                icon.setImageResource(R.drawable.ic_menustates_checked);
            }
            title.setText((String) a.chapterNos.get(position));
            desc.setText((String) a.descNames.get(position));
        } else if (owner instanceof MenuMainActivity2) {
            MenuMainActivity2 a = (MenuMainActivity2) owner;
            if (position == 0) {
                // Header row: the chapter's description from the "desc_name" extra.
                icon.setVisibility(View.GONE);
                desc.setVisibility(View.GONE);
                title.setText((String) a.contents.get(0));
            } else {
                // The title is headerLabel, one space, then the section number; for example, "Sec"
                // and "5" give "Sec 5".
                title.setText(a.headerLabel + " " + a.sections.get(position));
                desc.setText((String) a.contents.get(position));
            }
        } else if (owner instanceof MenuLawsAmendedActivity) {
            MenuLawsAmendedActivity a = (MenuLawsAmendedActivity) owner;
            title.setText((String) a.titles.get(position));
            desc.setText((String) a.descNames.get(position));
        } else {
            MenuDirectivesActivity a = (MenuDirectivesActivity) owner;
            title.setText((String) a.titles.get(position));
            desc.setText((String) a.descNames.get(position));
        }

        // The font fields are read on every bind, so a change to MyAudio's typeface or size shows
        // up as rows are redrawn.
        title.setTypeface(MyAudio.fontTypeface, Typeface.BOLD);
        title.setTextSize(MyAudio.fontSize);
        desc.setTypeface(MyAudio.fontTypeface);
        desc.setTextSize(MyAudio.fontSize);
        return row;
    }
}
