package app.core;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welvodor.the_evidence_act.MyNoteList;

import java.io.IOException;

/**
 * PinTop/Delete selection for a Note row: pins the tapped note
 * to the top or deletes it, then reloads the list.
 */
public final class NoteMenuListener implements DialogInterface.OnClickListener {

    public final MyNoteList activity;
    public final CharSequence[] choiceItems;
    public final int position;

    public NoteMenuListener(MyNoteList activity, CharSequence[] choiceItems,
                            int position) {
        this.activity = activity;
        this.choiceItems = choiceItems;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(TextUtils.equals("PinTop", choiceItems[which])){
            // A failed ensureDatabase throws an Error that nothing here catches, so the update
            // never runs against a missing file.
            AssetDbHelper myDbHelper = new AssetDbHelper(activity.getApplicationContext());
            try {
                myDbHelper.ensureDatabase();
            }
            catch (IOException ioe)
            {
                throw new Error("Unable to create database");
            }
            SQLiteDatabase myDb = AssetDbHelper.openExisting();
            // Clearing every SortMax first leaves at most one note pinned.
            myDb.execSQL("Update tbl_Note Set SortMax = 0");
            // The position is applied to MyNoteList.serialNos as it stands now. That list must
            // still be in the same order as when the dialog opened.
            myDb.execSQL("Update tbl_Note Set SortMax = 1 Where SerialNo = "+ com.welvodor.the_evidence_act.MyNoteList.serialNos.get(position));
            myDbHelper.close();
            myDb.close();
            // The notes are reloaded after closing, so the static lists and the adapter reflect
            // the change.
            activity.loadNotes();
        }
        else if(TextUtils.equals("Delete", choiceItems[which])){
            AssetDbHelper myDbHelper = new AssetDbHelper(activity.getApplicationContext());
            try {
                myDbHelper.ensureDatabase();
            }
            catch (IOException ioe)
            {
                throw new Error("Unable to create database");
            }
            SQLiteDatabase myDb = AssetDbHelper.openExisting();
            // The note is located by SerialNo, not by position, so the other rows keep their ids.
            myDb.execSQL("Delete FROM tbl_Note Where SerialNo = "+ com.welvodor.the_evidence_act.MyNoteList.serialNos.get(position));
            myDbHelper.close();
            myDb.close();
            activity.loadNotes();
        }
    }
}
