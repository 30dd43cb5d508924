/*
 * Opens the reader screen for the section picked from a list dialog. The index of the tapped row
 * reads one entry from each parallel list, and those entries go into the intent extras.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

import java.util.ArrayList;

/**
 * "Select section number" list of the main menu (DialogActionListener, "Section"): opens the
 * reader on the chosen section. The five lists are parallel, so which indexes all of them.
 */
public final class SectionDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogActionListener listener;
    public final ArrayList<String> section;
    public final ArrayList<String> codeIdsEng;
    public final ArrayList<String> serialNo;
    public final ArrayList<String> chapter;
    public final ArrayList<String> desc;

    public SectionDialogClickListener(DialogActionListener listener, ArrayList<String> section,
            ArrayList<String> codeIdsEng, ArrayList<String> serialNo, ArrayList<String> chapter,
            ArrayList<String> desc) {
        this.listener = listener;
        this.section = section;
        this.codeIdsEng = codeIdsEng;
        this.serialNo = serialNo;
        this.chapter = chapter;
        this.desc = desc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener's activity must be a MenuMainActivity, or the cast throws.
        MenuMainActivity activity = (MenuMainActivity) listener.activity;
        Intent intent = new Intent();
        // which must be below the size of every list, or get throws IndexOutOfBoundsException.
        intent.putExtra("code_id", section.get(which));
        intent.putExtra("code_id_eng", codeIdsEng.get(which));
        intent.putExtra("serial_no", serialNo.get(which));
        // The same section text is sent as both code_id and section_title.
        intent.putExtra("section_title", section.get(which));
        intent.putExtra("chater_no", chapter.get(which));
        intent.putExtra("desc_name", desc.get(which));
        // An empty string opens the reader with no search words.
        intent.putExtra("search_words", "");
        intent.setClass(activity, ScreenSlidePagerActivity.class);
        activity.startActivity(intent);
    }
}
