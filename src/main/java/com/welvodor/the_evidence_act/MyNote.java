/*
 * Shows one note's text from the intent extras in an EditText. saveNote writes the field's current
 * text back to the tbl_Note row whose SerialNo equals the serial_no extra. It ensures the user
 * database exists through AssetDbHelper, opens it, runs the update on the calling thread and then
 * closes both handles.
 */
package com.welvodor.the_evidence_act;

import app.core.AssetDbHelper;
import app.core.ViewClickListener;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * One note of MyNoteList (extras serial_no and note) in an editable field. The back image
 * (ViewClickListener 5) saves it and closes the screen.
 */
public class MyNote extends AppCompatActivity {

    public String serialNo;
    public EditText noteEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_note);

        // custom action bar: title, back image; the sound button is hidden
        View v = LayoutInflater.from(this).inflate(R.layout.main_action_bar, null);
        TextView tv = v.findViewById(R.id.title_id);
        int resId = getResources().getIdentifier(MyAudio.fontPrefix + "mynote", "string", getPackageName());
        tv.setText(getResources().getString(resId));
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(MyAudio.fontTypeface);
        tv.setTextSize(14.0f);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        v.findViewById(R.id.back_menu_id).setOnClickListener(new ViewClickListener(5, this));
        v.findViewById(R.id.btn_sound_id).setVisibility(View.INVISIBLE);

        // Kept in a field because saveNote runs later, after the user has edited the text, and
        // needs the row key then.
        serialNo = getIntent().getStringExtra("serial_no");
        noteEdit = findViewById(R.id.note_edit);
        noteEdit.setTypeface(MyAudio.fontTypeface);
        noteEdit.setTextSize(MyAudio.fontSize);
        noteEdit.setText(getIntent().getStringExtra("note"));
    }

    /**
     * Writes the edited text back to its tbl_Note row.
     */
    public void saveNote() {
        AssetDbHelper myDbHelper = new AssetDbHelper(this);
        try {
            // Must run before openExisting so the database file is in place. The IOException is
            // rethrown as an unchecked Error, so the save stops there.
            myDbHelper.ensureDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        SQLiteDatabase db = AssetDbHelper.openExisting();
        // Bound parameters store quotes and other SQL characters in the note exactly as typed. If
        // no row has this SerialNo, the update changes nothing and raises no error.
        db.execSQL("UPDATE tbl_Note SET MyNotes = ? WHERE SerialNo = ?",
                new Object[]{noteEdit.getText().toString(), serialNo});
        myDbHelper.close();
        db.close();
    }
}
