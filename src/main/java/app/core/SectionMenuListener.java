/*
 * Handles a choice in the section options dialog of ScreenSlidePagerActivity by matching the
 * chosen activity.options entry against Copy, Play, Share, AddToFavorite and AddToMyNote. Each
 * branch runs only if AccessControl.isLicensed passes or serialNo is "1" or "2"; otherwise
 * requestUnlock shows that branch's locked message. Copy, Share and AddToMyNote first refresh
 * sectionText through AccessControl.fetchContent for currentCodeId; Play reads the section from
 * the encrypted database and speaks it through MyAudio; the two Add branches insert one row into
 * the asset database inside a transaction.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

import java.io.IOException;

import app.analytics.AccessControl;
import net.sqlcipher.database.SQLiteDatabase;
import com.google.android.material.snackbar.Snackbar;

public final class SectionMenuListener implements DialogInterface.OnClickListener {
    public final ScreenSlidePagerActivity activity;
    public final View view;
    public SectionMenuListener(ScreenSlidePagerActivity activity, View view) { this.activity = activity; this.view = view; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScreenSlidePagerActivity activity = this.activity;
        // Matching is on label text, so options must hold these exact strings; an unmatched label
        // does nothing.
        if (TextUtils.equals("Copy", activity.options[which])) {
            // Handle copy to clipboard operation here
            if (AccessControl.isLicensed(activity) || TextUtils.equals(activity.serialNo, "1") || TextUtils.equals(activity.serialNo, "2"))
            {
                activity.sectionText = app.analytics.AccessControl.fetchContent(activity, activity.currentCodeId);
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", activity.sectionText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(view.getContext(), "Copied!", Toast.LENGTH_LONG).show();
            }
            else
                app.analytics.AccessControl.requestUnlock(activity, activity.copyShareLockedMessage);
        } else if (TextUtils.equals("Play", activity.options[which])) {
            // If user select Play text to speech option here
            if (AccessControl.isLicensed(activity) || TextUtils.equals(activity.serialNo, "1") || TextUtils.equals(activity.serialNo, "2"))
            {
                String id = activity.currentCodeId;
                EncryptedDbHelper dbHelper = new EncryptedDbHelper(activity);
                SQLiteDatabase db = dbHelper.openDatabase();
                String paragraphs = "";
                //region Cursor Query
                Cursor c = db.rawQuery("SELECT *,(tbl_Main.SectionNo || \" \" || tbl_Main.Description) As SecDesc FROM tbl_Main Join tbl_Menu_2 On tbl_Menu_2.SectionNo = tbl_Main.RefNo Where tbl_Main.RefNo = ? And tbl_Menu_2.ExtraValue <> 'sub_section'", new String[]{id});
                String subsec = "";
                String desc = "";
                while (c.moveToNext()) {
                    // Columns 7 and MyAudio.joinedSectionNoColumn are read by position, so they
                    // depend on the column order of SELECT * across both tables; only the last
                    // row's values survive the loop.
                    desc = c.getString(7);
                    subsec = c.getString(MyAudio.joinedSectionNoColumn);
                    final int subSecCol = c.getColumnIndex("Description");
                    // A row with an empty column 2 adds only its Description; otherwise column 2
                    // goes first. Rows ("", D1) and ("(a)", D2) give "D1\n\n(a)\n\nD2\n\n".
                    if (TextUtils.equals(c.getString(2), "")) {
                        paragraphs = new StringBuilder(paragraphs).append(c.getString(subSecCol)).append("\n\n").toString();
                    } else {
                        paragraphs = new StringBuilder(paragraphs).append(c.getString(2)).append("\n\n").append(c.getString(subSecCol)).append("\n\n").toString();
                    }
                }
                // All three are closed before speaking, which needs only the assembled strings.
                c.close();
                db.close();
                dbHelper.close();
                //endregion Cursor Query
                paragraphs = paragraphs.replace("", "");
                paragraphs = paragraphs.replace("", "");
                paragraphs = paragraphs.replace("", "");
                // The spoken text is the speak_section prefix, then section number, description
                // and paragraphs, separated by blank lines.
                String textToSpeak = activity.getResources().getString(R.string.speak_section) + " " + subsec + "\n\n" + desc + "\n\n" + paragraphs;
                MyAudio.speakText(activity, textToSpeak);
            } else
                app.analytics.AccessControl.requestUnlock(activity, activity.playLockedMessage);
        } else if (TextUtils.equals("Share", activity.options[which])) {
            // If user select Share text option here
            if (AccessControl.isLicensed(activity) || TextUtils.equals(activity.serialNo, "1") || TextUtils.equals(activity.serialNo, "2"))
            {
                activity.sectionText = app.analytics.AccessControl.fetchContent(activity, activity.currentCodeId);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.sectionText);
                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
            else
                app.analytics.AccessControl.requestUnlock(activity, activity.copyShareLockedMessage);
        } else if (TextUtils.equals("AddToFavorite", activity.options[which])) {
            // If user select Add To Favorite option here
            if (AccessControl.isLicensed(activity) || TextUtils.equals(activity.serialNo, "1") || TextUtils.equals(activity.serialNo, "2"))
            {
                final AssetDbHelper myDbHelper = new AssetDbHelper(activity);
                try {
                    // ensureDatabase must succeed before openExisting; its IOException is rethrown
                    // as an Error, which nothing here catches.
                    myDbHelper.ensureDatabase();
                } catch (IOException e) {
                    throw new Error("Unable to create database");
                }

                android.database.sqlite.SQLiteDatabase db = AssetDbHelper.openExisting();
                //region Save Favorites
                try {
                    // The insert commits only if setTransactionSuccessful is reached;
                    // endTransaction in finally rolls back otherwise, and both helper and database
                    // are closed on either path.
                    db.beginTransaction();
                    SQLiteStatement stmt = db.compileStatement("INSERT INTO tbl_Favorite (RefSerialNo,RefNo,SectionTitle,SectionNum,SectionDesc,Mode) Values(?,?,?,?,?,?)");
                    stmt.clearBindings();
                    // bindString throws IllegalArgumentException on null, so every bound activity
                    // field must be set before this option is chosen.
                    stmt.bindString(1, activity.serialNo);
                    stmt.bindString(2, activity.codeIdEng);
                    stmt.bindString(3, activity.sectionTitle);
                    stmt.bindString(4, activity.currentCodeId);
                    stmt.bindString(5, activity.currentSectionName);
                    stmt.bindString(6, MyAudio.fontPrefix);
                    stmt.executeInsert();
                    db.setTransactionSuccessful();
                    Snackbar.make(activity.coordinatorLayout, "Successfully Added!", Snackbar.LENGTH_LONG).show();
                } catch (SQLException e) {
                    throw e;
                } finally {
                    db.endTransaction();
                    myDbHelper.close();
                    db.close();
                }
                //endregion Save Favorites
            }
            else
                app.analytics.AccessControl.requestUnlock(activity, activity.favoriteLockedMessage);
        } else if (TextUtils.equals("AddToMyNote", activity.options[which])) {
            // If user select Add To My Note option here
            if (AccessControl.isLicensed(activity) || TextUtils.equals(activity.serialNo, "1") || TextUtils.equals(activity.serialNo, "2"))
            {
                activity.sectionText = app.analytics.AccessControl.fetchContent(activity, activity.currentCodeId);
                final AssetDbHelper myDbHelper = new AssetDbHelper(activity);
                try {
                    myDbHelper.ensureDatabase();
                } catch (IOException e) {
                    throw new Error("Unable to create database");
                }

                android.database.sqlite.SQLiteDatabase db = AssetDbHelper.openExisting();
                //region Save Notes
                try {
                    db.beginTransaction();
                    // Stores the freshly fetched section text with Mode set from
                    // MyAudio.languageName.
                    SQLiteStatement stmt = db.compileStatement("INSERT INTO tbl_Note (MyNotes,Mode) Values(?,?)");
                    stmt.clearBindings();
                    String noteText = activity.sectionText.replace("", "").replace("", "");
                    stmt.bindString(1, noteText);
                    stmt.bindString(2, MyAudio.languageName);
                    stmt.executeInsert();
                    db.setTransactionSuccessful();
                    Snackbar.make(activity.coordinatorLayout, "Successfully Added!", Snackbar.LENGTH_LONG).show();
                } catch (SQLException e) {
                    throw e;
                } finally {
                    db.endTransaction();
                    myDbHelper.close();
                    db.close();
                }
                //endregion Save Notes
            }
            else
                app.analytics.AccessControl.requestUnlock(activity, activity.noteLockedMessage);
        }
    }
}
