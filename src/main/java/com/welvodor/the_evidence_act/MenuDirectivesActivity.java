/*
 * Builds the directives list screen. A custom action bar gets a title string chosen by the current
 * font prefix. Then every row of tbl_MenuDirectives is read into three parallel lists, and only
 * after that are MenuAdapter and MenuItemClickListener 0 attached, so the list sees complete data
 * on its first layout. databaseFile is set to TheDirectives.db inside the folder AccessControl
 * returns for key "4".
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.DirectivesDatabase;
import app.core.MenuAdapter;
import app.core.MenuItemClickListener;
import app.core.PreferenceStore;
import app.core.ViewClickListener;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Directives menu, built like MenuLawsAmendedActivity. rowIds, titles and descNames are parallel
 * lists, so index i in each belongs to the same tbl_MenuDirectives row; MenuItemClickListener 0
 * opens rowIds[i] in Unit_1.
 */
public class MenuDirectivesActivity extends AppCompatActivity {

    public PreferenceStore prefs;

    // Checked by MenuItemClickListener 0 when access comes only from "ad_qualify".
    public File databaseFile;

    public ArrayList rowIds;
    public ArrayList titles;
    public ArrayList descNames;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_2);
        prefs = new PreferenceStore(this);

        databaseFile = new File(AccessControl.getFolderPath(getApplicationContext(), "4") + "TheDirectives.db");

        // custom action bar: title, back image; the sound button is hidden
        View v = LayoutInflater.from(this).inflate(R.layout.main_action_bar, null);
        TextView tv = v.findViewById(R.id.title_id);
        // The resource is looked up by name, so the prefix "eng_" gives "eng_directives". That
        // string must exist for every prefix in use; otherwise resId is 0 and getString throws.
        int resId = getResources().getIdentifier(MyAudio.fontPrefix + "directives", "string", getPackageName());
        tv.setText(getResources().getString(resId));
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(MyAudio.fontTypeface);
        tv.setTextSize(14.0f);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(0));
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        v.findViewById(R.id.back_menu_id).setOnClickListener(new ViewClickListener(2, this));
        // INVISIBLE keeps the button's space in the bar layout, so the title does not shift as it
        // would with GONE.
        v.findViewById(R.id.btn_sound_id).setVisibility(View.INVISIBLE);

        rowIds = new ArrayList();
        titles = new ArrayList();
        descNames = new ArrayList();

        // tbl_MenuDirectives(SerialNo, Title, ChapterNo, DescName)
        DirectivesDatabase directives = new DirectivesDatabase(getApplicationContext());
        SQLiteDatabase db = directives.openDatabase();
        // SELECT * depends on the column order SerialNo, Title, ChapterNo, DescName. Index 2
        // (ChapterNo) is skipped, so rowIds, titles and descNames stay the same length and share
        // their indices.
        Cursor cursor = db.rawQuery("SELECT * FROM tbl_MenuDirectives", null);
        while (cursor.moveToNext()) {
            rowIds.add(cursor.getString(0));
            titles.add(cursor.getString(1));
            descNames.add(cursor.getString(3));
        }
        // The cursor is closed first, then the database, then the helper, once the lists hold
        // plain strings and no longer need them.
        cursor.close();
        db.close();
        directives.close();

        ListView menuList = findViewById(R.id.menu_listview_id);
        menuList.setAdapter(new MenuAdapter(this, this));
        menuList.setOnItemClickListener(new MenuItemClickListener(this, 0));
    }
}
