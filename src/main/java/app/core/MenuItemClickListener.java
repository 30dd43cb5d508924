/*
 * Sends a list tap to the next screen, choosing the target by the mode passed to the constructor:
 * 0 for the directives menu, 1 for the amended-laws menu, 2 for favourites, and any other value
 * for the note list. Modes 0 and 1 read row data from the activity's own lists and open Unit_1
 * when AccessControl.hasAccess passes, or when the ad_qualify flag is set and the database file
 * exists; otherwise they show the waiting message. The favourites and note modes read static lists
 * on MyFavorite and MyNoteList.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AccessControl;

import com.welvodor.the_evidence_act.MenuDirectivesActivity;
import com.welvodor.the_evidence_act.MenuLawsAmendedActivity;
import com.welvodor.the_evidence_act.MyFavorite;
import com.welvodor.the_evidence_act.MyFavoriteFragmentActivity;
import com.welvodor.the_evidence_act.MyNote;
import com.welvodor.the_evidence_act.MyNoteList;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.Unit_1;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction. For modes 0 and 1, activity must be the matching activity class,
     * because onItemClick casts it and would otherwise throw ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public MenuItemClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                final MenuDirectivesActivity act = (MenuDirectivesActivity) activity;
                // Access is checked first. The ad_qualify path also needs the database file on
                // disk, and both failing paths show the same ad_waiting_msg string.
                if (AccessControl.hasAccess(act)) {
                    final Intent i = new Intent();
                    // List elements are cast to String, so a list holding any other type throws
                    // ClassCastException here.
                    i.putExtra("refNo", (String) act.rowIds.get(position));
                    i.putExtra("LawTitle", (String) act.titles.get(position));
                    i.putExtra("TableName", "tbl_MainDirectives");
                    i.setClass(act, Unit_1.class);
                    act.startActivity(i);
                } else if (act.prefs.getBoolean("ad_qualify")) {
                    if (act.databaseFile.exists()) {
                        final Intent i = new Intent();
                        i.putExtra("refNo", (String) act.rowIds.get(position));
                        i.putExtra("LawTitle", (String) act.titles.get(position));
                        i.putExtra("TableName", "tbl_MainDirectives");
                        i.setClass(act, Unit_1.class);
                        act.startActivity(i);
                    } else
                        AccessControl.showMessage(
                                act,
                                act.getResources().getString(
                                        R.string.ad_waiting_msg));
                } else
                    AccessControl.showMessage(
                            act,
                            act.getResources()
                                    .getString(R.string.ad_waiting_msg));
                break;
            }

            case 1: {
                final MenuLawsAmendedActivity a = (MenuLawsAmendedActivity) activity;
                if (AccessControl.hasAccess(a)) {
                    final Intent i = new Intent();
                    // Same flow as mode 0, but refNo comes from serialNos, the flag from
                    // preferenceStore and the file from dbFile, and the table is tbl_Amend.
                    i.putExtra("refNo", (String) a.serialNos.get(position));
                    i.putExtra("LawTitle", (String) a.titles.get(position));
                    i.putExtra("TableName", "tbl_Amend");
                    i.setClass(a, Unit_1.class);
                    a.startActivity(i);
                }
                else if (a.preferenceStore.getBoolean("ad_qualify")) {
                    if (a.dbFile.exists()) {
                        final Intent i = new Intent();
                        i.putExtra("refNo", (String) a.serialNos.get(position));
                        i.putExtra("LawTitle", (String) a.titles.get(position));
                        i.putExtra("TableName", "tbl_Amend");
                        i.setClass(a, Unit_1.class);
                        a.startActivity(i);
                    } else
                        AccessControl.showMessage(
                                a,
                                a.getResources().getString(R.string.ad_waiting_msg));
                } else
                    AccessControl.showMessage(
                            a,
                            a.getResources().getString(R.string.ad_waiting_msg));

                break;
            }
            case 2: {
                final Intent intent = new Intent();
                // No access check in this mode, and search_words is always sent empty.
                intent.putExtra("code_id", (String) MyFavorite.codeIds.get(position));
                intent.putExtra("serial_no", (String) MyFavorite.serialNos.get(position));
                intent.putExtra("search_words", "");
                intent.putExtra("mode", (String) MyFavorite.modes.get(position));
                intent.putExtra("section_title", (String) MyFavorite.sectionTitles.get(position));
                intent.setClass(activity, MyFavoriteFragmentActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                // when click from note list
                final Intent note = new Intent();
                // All three extras come from the same position in MyNoteList's static lists, so
                // those lists must stay the same length and order.
                note.putExtra("serial_no", (String) MyNoteList.serialNos.get(position));
                note.putExtra("mode", (String) MyNoteList.modes.get(position));
                note.putExtra("note", (String) MyNoteList.notes.get(position));
                note.setClass(activity, MyNote.class);
                activity.startActivity(note);
                break;
            }
        }
    }
}
