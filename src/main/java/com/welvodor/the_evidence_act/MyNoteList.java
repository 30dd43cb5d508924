package com.welvodor.the_evidence_act;

import app.core.AssetDbHelper;
import app.core.FavoriteNoteAdapter;
import app.core.MenuItemClickListener;
import app.core.NoteLongClickListener;
import app.core.ViewClickListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Notes (User.db tbl_Note), the pinned note (SortMax 1) first. The static lists are parallel, in
 * list order: a tap (MenuItemClickListener 3) opens the note in MyNote, a long press
 * (NoteLongClickListener) pins or deletes by serialNos.
 */
public class MyNoteList extends AppCompatActivity {

    public static Typeface typeface;

    // tbl_Note.SerialNo (the row id)
    public static ArrayList<String> serialNos = new ArrayList<>();
    // FavoriteNoteAdapter kind 1: count (titles), pin flag ("1", read from dates) and row text
    public static ArrayList<String> titles = new ArrayList<>();
    public static ArrayList<String> dates = new ArrayList<>();
    public static ArrayList<String> excerpts = new ArrayList<>();
    // MyNote extras mode and note
    public static ArrayList<String> modes = new ArrayList<>();
    public static ArrayList<String> notes = new ArrayList<>();

    public FavoriteNoteAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_2);
        typeface = MyAudio.fontTypeface;

        // custom action bar: title, back image; the sound button is hidden
        View v = LayoutInflater.from(this).inflate(R.layout.main_action_bar, null);
        TextView tv = v.findViewById(R.id.title_id);
        int resId = getResources().getIdentifier(MyAudio.fontPrefix + "mynote", "string", getPackageName());
        tv.setText(getResources().getString(resId));
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(typeface);
        tv.setTextSize(14.0f);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        v.findViewById(R.id.back_menu_id).setOnClickListener(new ViewClickListener(6, this));
        v.findViewById(R.id.btn_sound_id).setVisibility(View.INVISIBLE);

        adapter = new FavoriteNoteAdapter(1);
        adapter.activity = this;
        ListView list = findViewById(R.id.menu_listview_id);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new MenuItemClickListener(this, 3));
        list.setOnItemLongClickListener(new NoteLongClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs on the way back from MyNote, so an edited note shows its saved text.
        loadNotes();
    }

    /**
     * Reads tbl_Note into the static lists (pinned note first, then newest first) and refreshes the
     * list. NoteMenuListener calls it after a pin or a delete.
     */
    public void loadNotes() {
        serialNos.clear();
        titles.clear();
        dates.clear();
        excerpts.clear();
        modes.clear();
        notes.clear();

        AssetDbHelper myDbHelper = new AssetDbHelper(this);
        try {
            myDbHelper.ensureDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        SQLiteDatabase db = AssetDbHelper.openExisting();
        Cursor cursor = db.rawQuery("SELECT SerialNo, MyNotes, Mode, SortMax FROM tbl_Note"
                + " ORDER BY SortMax DESC, SerialNo DESC", null);
        while (cursor.moveToNext()) {
            serialNos.add(cursor.getString(0));
            titles.add(cursor.getString(1));
            excerpts.add(cursor.getString(1));
            notes.add(cursor.getString(1));
            modes.add(cursor.getString(2));
            dates.add(cursor.getString(3));
        }
        cursor.close();
        myDbHelper.close();
        db.close();

        adapter.notifyDataSetChanged();
    }
}
