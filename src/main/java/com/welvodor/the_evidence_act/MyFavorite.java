package com.welvodor.the_evidence_act;

import app.core.AssetDbHelper;
import app.core.DispatchClickListener;
import app.core.FavoriteLongClickListener;
import app.core.FavoriteNoteAdapter;
import app.core.MenuItemClickListener;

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
 * Favourite sections (User.db tbl_Favorite), the pinned row (SortMax 1) first. The static lists are
 * parallel, in list order: a tap (MenuItemClickListener 2) opens the section in
 * MyFavoriteFragmentActivity, a long press (FavoriteLongClickListener) pins or deletes by
 * serialNumbers.
 */
public class MyFavorite extends AppCompatActivity {

    public static Typeface typeface;

    // tbl_Favorite.SerialNo, the row id FavoriteMenuListener pins and deletes by
    public static ArrayList<String> serialNumbers = new ArrayList<>();
    // RefSerialNo, the chapter serial passed to the page as serial_no
    public static ArrayList<String> serialNos = new ArrayList<>();
    // SectionNum, the section code passed to the page as code_id
    public static ArrayList<String> codeIds = new ArrayList<>();
    public static ArrayList<String> modes = new ArrayList<>();
    public static ArrayList<String> sectionTitles = new ArrayList<>();
    // FavoriteNoteAdapter kind 0: count, pin flag ("1"), heading and date of each row
    public static ArrayList<String> titles = new ArrayList<>();
    public static ArrayList<String> flags = new ArrayList<>();
    public static ArrayList<String> sections = new ArrayList<>();
    public static ArrayList<String> dates = new ArrayList<>();

    public AssetDbHelper myDbHelper;
    public FavoriteNoteAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_2);
        typeface = MyAudio.fontTypeface;

        // custom action bar: title, back image; the sound button is hidden
        View v = LayoutInflater.from(this).inflate(R.layout.main_action_bar, null);
        TextView tv = v.findViewById(R.id.title_id);
        int resId = getResources().getIdentifier(MyAudio.fontPrefix + "fav_title_1", "string", getPackageName());
        tv.setText(getResources().getString(resId));
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(typeface);
        tv.setTextSize(14.0f);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        v.findViewById(R.id.back_menu_id).setOnClickListener(new DispatchClickListener(2, this));
        v.findViewById(R.id.btn_sound_id).setVisibility(View.INVISIBLE);

        myDbHelper = new AssetDbHelper(this);
        adapter = new FavoriteNoteAdapter(0);
        adapter.activity = this;
        ListView list = findViewById(R.id.menu_listview_id);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new MenuItemClickListener(this, 2));
        list.setOnItemLongClickListener(new FavoriteLongClickListener(this, myDbHelper));

        loadFavorites();
    }

    /**
     * Reads tbl_Favorite into the static lists (pinned row first, then newest first) and refreshes
     * the list. FavoriteMenuListener calls it after a pin or a delete.
     */
    public void loadFavorites() {
        serialNumbers.clear();
        serialNos.clear();
        codeIds.clear();
        modes.clear();
        sectionTitles.clear();
        titles.clear();
        flags.clear();
        sections.clear();
        dates.clear();

        try {
            myDbHelper.ensureDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        SQLiteDatabase db = AssetDbHelper.openExisting();
        Cursor cursor = db.rawQuery("SELECT SerialNo, RefSerialNo, SectionTitle, SectionNum, SectionDesc, Mode, SortMax, SaveDate"
                + " FROM tbl_Favorite ORDER BY SortMax DESC, SerialNo DESC", null);
        while (cursor.moveToNext()) {
            serialNumbers.add(cursor.getString(0));
            serialNos.add(cursor.getString(1));
            sectionTitles.add(cursor.getString(2));
            titles.add(cursor.getString(2));
            codeIds.add(cursor.getString(3));
            sections.add(cursor.getString(4));
            modes.add(cursor.getString(5));
            flags.add(cursor.getString(6));
            dates.add(cursor.getString(7));
        }
        cursor.close();
        myDbHelper.close();
        db.close();

        adapter.notifyDataSetChanged();
    }
}
