/*
 * Handles a long press by splitting the view's tag on "-div-" into text stored on the target
 * fragment, filling the fragment's label and code arrays, and showing an AlertDialog of those
 * rows. Taps in the dialog go to ActionDialogListener with code 2 for LawUnitFragment or code 4
 * for MainFragment. That listener reads the same fragment fields back, so they must be set before
 * the dialog is shown. Returns true to consume the long press.
 */
package app.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final Object target;

    public ItemLongClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        String s;
        switch (action) {
            case 0:
                LawUnitFragment lawUnitFrag = (LawUnitFragment) target;
                // Cleared first so a failed split does not leave the previous selection behind.
                lawUnitFrag.selectedText = "";
                // The tag must split on "-div-" into at least two parts. "A-div-Text" gives selectedText
                // "Text", while "5-div-Section 5" contains its first part and gives "5 Section 5".
                String[] sects = v.getTag().toString().split("-div-");
                if (!sects[1].contains(sects[0]))
                    lawUnitFrag.selectedText = sects[1];
                else
                    lawUnitFrag.selectedText = sects[0] + " " + sects[1];
                // Must keep the same order as subtitles. The adapter shows subtitles rows, while
                // ActionDialogListener reads titles[which], so row 2 is "4" shown and "AddToNote"
                // handled.
                lawUnitFrag.titles = new CharSequence[] {"Copy", "Share", "AddToNote"};
                lawUnitFrag.subtitles = new String[] {"1", "2", "4"};
                MenuListAdapter adapter = new MenuListAdapter(lawUnitFrag, lawUnitFrag.getActivity(), lawUnitFrag.subtitles, 0);

                AlertDialog.Builder alert = new AlertDialog.Builder(lawUnitFrag.getActivity());

                TextView titleView = new TextView(lawUnitFrag.getActivity());
                s = lawUnitFrag.getActivity().getPackageName();
                // The title string is looked up by name with the font prefix. A missing name makes
                // getString throw Resources.NotFoundException.
                titleView.setText(lawUnitFrag.getResources().getString(lawUnitFrag.getResources().getIdentifier(MyAudio.fontPrefix + "box_title", "string", s)));
                titleView.setBackgroundColor(Color.DKGRAY);
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(16f);
                titleView.setTypeface(MyAudio.fontTypeface);

                alert.setCustomTitle(titleView);

                alert.setAdapter(adapter, new ActionDialogListener(2, lawUnitFrag));
                alert.create().show();
                return true;
            default:
                // The tag needs at least three "-div-" parts here, or indexing mSplit[2] throws
                // ArrayIndexOutOfBoundsException.
                MainFragment mainFragment = (MainFragment) target;
                mainFragment.textOne = "";
                mainFragment.textTwo = "";
                String[] mSplit = v.getTag().toString().split("-div-");
                // For "5-div-Section 5-div-Body", the second part contains "5", so both fields
                // become "Body". For "A-div-Section 5-div-Body", textOne becomes "Section 5 Body"
                // and textTwo "Section 5\nBody".
                if (mSplit[1].contains(mSplit[0]))
                    mainFragment.textOne = mainFragment.textTwo = mSplit[2];
                else {
                    mainFragment.textOne = mainFragment.textOne + mSplit[1] + " " + mSplit[2];
                    mainFragment.textTwo = mainFragment.textTwo + mSplit[1] + "\n" + mSplit[2];

                }
                // Only textOne loses <b>, </b> and <br />. textTwo keeps them for speech.
                mainFragment.textOne = mainFragment.textOne.replace("<b>", "").replace("</b>", "").replace("<br />", "");

                // Myanmar drops the Play row, and the codes array shrinks with it so that index
                // which still lines up.
                if (TextUtils.equals(MyAudio.languageName, "Myanmar")) {
                    mainFragment.choices = new CharSequence[] {"Copy", "Share", "AddToNote"};
                    mainFragment.options = new String[] {"1", "2", "4"};
                } else {
                    mainFragment.choices = new CharSequence[] {"Copy", "Share", "Play", "AddToNote"};
                    mainFragment.options = new String[] {"1", "2", "3", "4"};
                }
                MenuListAdapter listAdapter = new MenuListAdapter(mainFragment, v.getContext(), mainFragment.options, 5);
                AlertDialog.Builder boxBuilder = new AlertDialog.Builder(v.getContext());

                TextView textView = new TextView(v.getContext());
                // equals is called on languageName itself, so it must be non-null here, unlike the
                // TextUtils.equals check above.
                if (MyAudio.languageName.equals("English")) {
                    textView.setText(mainFragment.requireContext().getString(R.string.box_title_simple));
                } else {
                    textView.setText(mainFragment.requireContext().getString(R.string.box_title_3));
                }
                textView.setBackgroundColor(Color.DKGRAY);
                textView.setPadding(10, 10, 10, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(16f);
                textView.setTypeface(MyAudio.fontTypeface);

                boxBuilder.setCustomTitle(textView);
                boxBuilder.setAdapter(listAdapter, new ActionDialogListener(4, mainFragment));
                AlertDialog alertDialog = boxBuilder.create();
                alertDialog.show();
                return true;
        }
    }
}
