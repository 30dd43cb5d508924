/*
 * Routes a tap in one of three choice dialogs, picked by kind. For kinds 0 and 1, aux holds the
 * shown labels, and the tapped label decides between copying AppConfig.contactEmail to the
 * clipboard and opening a link with ACTION_VIEW. For any other kind, the tapped MenuMainActivity
 * label leads down one of two paths. One loads one row per section from the encrypted database
 * into parallel lists and shows them in a second list dialog handled by
 * SectionDialogClickListener. The other shows a text-entry dialog whose OK button hands the typed
 * text to SearchOrVerifyListener. Both paths first pass AccessControl.hasAccess; otherwise an
 * error message is shown instead.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AccessControl;

import com.welvodor.the_evidence_act.AboutUs;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.R;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Handles the choice lists of the AboutUs contact dialog, the share chooser
 * and the MenuMainActivity search dialog (section list or text search).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind; // 0 = AboutUs Email/Play/Web; 1 = ShareChooserClickListener Email/Telegram/Viber; otherwise MenuMainActivity Section/text search
    /**
     * Cast on each click to AboutUs for kind 0, to ShareChooserClickListener for kind 1 and to
     * MenuMainActivity otherwise; a mismatched object makes onClick throw ClassCastException.
     */
    public final Object activity;
    /**
     * A CharSequence[] of the dialog's labels for kinds 0 and 1; for other kinds, a Context that
     * the follow-up dialogs are built on.
     */
    public final Object aux;

    public DialogActionListener(Object activity, int kind, Object aux) {
        this.kind = kind;
        this.activity = activity;
        this.aux = aux;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // which is the tapped index into these labels, and the branch is picked by the
                // label text, so reordering the labels does not change which action each one runs.
                CharSequence[] choiceItems = (CharSequence[]) aux;
                // "Email" copies AppConfig.contactEmail to the clipboard; it does not open a
                // mail app.
                if (TextUtils.equals("Email", choiceItems[which])) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ((AboutUs) activity).getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("", AppConfig.contactEmail);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(((AboutUs) activity), "Copied!", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("Play", choiceItems[which])) {
                    String url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ((AboutUs) activity).startActivity(i);
                } else {
                    // Any label other than "Email" or "Play" lands here and opens
                    // AppConfig.contactWebsite.
                    String url = AppConfig.contactWebsite;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ((AboutUs) activity).startActivity(i);
                }
                // Returning here keeps case 0 from falling through into case 1.
                return;

            case 1:
                CharSequence[] choiceItems2 = (CharSequence[]) aux;
                // Labels are matched by text as in case 0, but a label that matches none of the
                // three choices does nothing.
                if (TextUtils.equals("Email", choiceItems2[which])) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ((ShareChooserClickListener) activity).form.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("", AppConfig.contactEmail);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(((ShareChooserClickListener) activity).form, "Copied!", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals("Telegram", choiceItems2[which])) {
                    String url = "https://t.me/ExampleContact";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ((ShareChooserClickListener) activity).form.startActivity(i);
                } else if (TextUtils.equals("Viber", choiceItems2[which])) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the URI's scheme; the catch turns that into a short toast instead of a
                    // crash.
                    try {
                        Uri uri = Uri.parse("viber://contact?number=%2B10000000000");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(uri);
                        ((ShareChooserClickListener) activity).form.startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(((ShareChooserClickListener) activity).form, "Sorry! Viber is not installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            default:
        // For this kind the labels are read from MenuMainActivity.choiceItems, not from aux; every
        // label other than "Section" takes the text-search path.
        if (TextUtils.equals("Section", ((MenuMainActivity) activity).choiceItems[which])) {
            // The access check runs before the database is opened. On refusal, the message is
            // str_error5 when MyAudio.languageName is "English" and str_error4 otherwise.
            if (AccessControl.hasAccess((MenuMainActivity) activity)) {
                // Five parallel lists get one entry per cursor row, so the same index refers to
                // one section in each; SectionDialogClickListener receives all five and relies on
                // that alignment.
                ArrayList<String> Section = new ArrayList<String>();
                ArrayList<String> SerialNo = new ArrayList<String>();
                ArrayList<String> Chapter = new ArrayList<String>();
                ArrayList<String> Desc = new ArrayList<String>();
                ArrayList<String> LHS = new ArrayList<String>();
                EncryptedDbHelper myDbHelper = new EncryptedDbHelper(((MenuMainActivity) activity).getApplicationContext());
                SQLiteDatabase myDb = myDbHelper.openDatabase();
                Cursor cursor;
                // Both queries join each tbl_Menu_2 row to its tbl_Menu_1 parent and group by
                // SectionNo, so each section appears once, ordered by RefNo. In Myanmar mode only
                // rows with a non-empty SectionNoMyan count; otherwise only rows with a non-empty
                // SectionNo count.
                if (TextUtils.equals(MyAudio.languageName, "Myanmar")) {
                    cursor = myDb.rawQuery("select * from tbl_Menu_2 Join tbl_Menu_1 On tbl_Menu_1.SerialNo = tbl_Menu_2.RefNo Where tbl_Menu_2.SectionNoMyan <> '' Group By tbl_Menu_2.SectionNo Order By tbl_Menu_2.RefNo", null);
                } else {
                    cursor = myDb.rawQuery("select * from tbl_Menu_2 Join tbl_Menu_1 On tbl_Menu_1.SerialNo = tbl_Menu_2.RefNo Where tbl_Menu_2.SectionNo <> '' Group By tbl_Menu_2.SectionNo Order By tbl_Menu_2.RefNo", null);
                }
                // The indexes are positions in the joined "select *" result, so changing either
                // table's columns shifts them. The section label column comes from
                // MyAudio.sectionNoColumn.
                while (cursor.moveToNext()) {
                    LHS.add(cursor.getString(1));
                    SerialNo.add(cursor.getString(0));
                    Section.add(cursor.getString(MyAudio.sectionNoColumn));
                    Chapter.add(cursor.getString(2));
                    Desc.add(cursor.getString(6));
                }
                // The cursor, database and helper are closed once the lists are filled; the lists
                // hold plain strings and stay valid afterwards.
                cursor.close();
                myDb.close();
                myDbHelper.close();
                // The adapter displays the Section labels, so a tapped position in the new dialog
                // indexes the same row in all five lists.
                MenuListAdapter listAdapter = new MenuListAdapter((MenuMainActivity) activity, ((Context) aux), Section);
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) aux);
                builder.setTitle("Select section number");
                builder.setAdapter(listAdapter, new SectionDialogClickListener(this, Section, LHS, SerialNo, Chapter, Desc));
                builder.create().show();

            } else {
                if (MyAudio.languageName.equals("English"))
                    AccessControl.showMessage((MenuMainActivity) activity, ((MenuMainActivity) activity).getResources().getString(R.string.str_error5));
                else
                    AccessControl.showMessage((MenuMainActivity) activity, ((MenuMainActivity) activity).getResources().getString(R.string.str_error4));
            }
        } else {
            if (AccessControl.hasAccess((MenuMainActivity) activity)) {
                LayoutInflater li = (LayoutInflater) ((MenuMainActivity) activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The text-search dialog is built from dialog_message: vw_msg shows the prompt and
                // vw_edt takes the search text.
                final View v2 = li.inflate(R.layout.dialog_message, null);

                // These wrap-content params are applied to the input field only.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // When the language is English, str_info is the prompt; other languages take the
                // branch below.
                if (MyAudio.languageName.equals("English"))
                    ((TextView) v2.findViewById(R.id.vw_msg)).setText(((MenuMainActivity) activity).getResources().getString(R.string.str_info));
                else {
                    TextView tv = (TextView) v2.findViewById(R.id.vw_msg);
                    Resources res = ((MenuMainActivity) activity).getResources();
                    // The non-English message is resolved through ResourceLookup.getStringByName, using a name built
                    // from MyAudio.fontPrefix and "type_in".
                    tv.setText(app.util.ResourceLookup.getStringByName((MenuMainActivity) activity,
                            ((MenuMainActivity) activity).getResources(),
                            MyAudio.fontPrefix + "type_in", "string", res));
                }
                ((TextView) v2.findViewById(R.id.vw_msg)).setTypeface(MyAudio.fontTypeface);
                ((TextView) v2.findViewById(R.id.vw_msg)).setTextColor(android.graphics.Color.BLACK);
                ((TextView) v2.findViewById(R.id.vw_msg)).setTextSize(15);


                final EditText vEdtInput = (EditText) v2.findViewById(R.id.vw_edt);
                vEdtInput.setLayoutParams(params);
                vEdtInput.setHint("Type here");

                // OK passes the EditText itself, not its text, so SearchOrVerifyListener reads
                // whatever was typed at the moment OK is pressed; Cancel goes to
                // DialogNoOpListener(0).
                AlertDialog.Builder listener2 = new AlertDialog.Builder((Context) aux)
                        .setTitle("Info!")
                        .setIcon(R.drawable.userlogmy)
                        .setView(v2).setPositiveButton("OK", new SearchOrVerifyListener(((MenuMainActivity) activity), vEdtInput, ((Context) aux))).setNegativeButton("Cancel", new DialogNoOpListener(0));

                // Builder.show() creates and shows the dialog in one call.
                listener2.show();
            } else {
                // Same refusal messages as the Section path.
                if (MyAudio.languageName.equals("English"))
                    AccessControl.showMessage((MenuMainActivity) activity, ((MenuMainActivity) activity).getResources().getString(R.string.str_error5));
                else
                    AccessControl.showMessage((MenuMainActivity) activity, ((MenuMainActivity) activity).getResources().getString(R.string.str_error4));
            }
        }
    }
}

}
