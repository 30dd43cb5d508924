/*
 * Runs a LIKE search of the encrypted database for the search_words extra and shows the matching
 * sections. onCreate fills four static parallel lists, one entry per matching section. It then
 * puts the match count in a custom action bar title and adds a SectionListFragment to
 * fragment_container. Because the lists are static, they outlive the activity instance, and each
 * onCreate replaces them with fresh lists.
 */
package com.welvodor.the_evidence_act;

import app.core.EncryptedDbHelper;
import app.core.SectionListFragment;
import app.core.ViewClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class SearchResultActivity extends AppCompatActivity {

    public static Typeface typeface;
    public static String searchWords;
    /**
     * Parallel lists: index i of each describes the same result row.
     */
    public static ArrayList sectionNumbers, chapterNumbers, excerpts, extras;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_search_result);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout4);
        layout.setVisibility(View.GONE);

        typeface = MyAudio.fontTypeface;
        Intent intent = getIntent();
        searchWords = intent.getStringExtra("search_words");

        getSharedPreferences("SearchResultActivity", Context.MODE_PRIVATE);

        TextView textView = findViewById(R.id.desc);
        textView.setText(intent.getStringExtra("desc_name"));
        textView.setTypeface(typeface);
        textView.setTextSize(17.0f);

        intent.getStringExtra("serial_no");

        extras = new ArrayList();
        chapterNumbers = new ArrayList();
        excerpts = new ArrayList();
        sectionNumbers = new ArrayList();

        new ArrayList();
        new ArrayList();

        EncryptedDbHelper dbHelper = new EncryptedDbHelper(getApplicationContext());
        try {
            SQLiteDatabase db = dbHelper.openDatabase();
            // Joins each tbl_Main row to its tbl_Menu_2 section and keeps descriptions containing
            // the words; GROUP BY SectionNo leaves one row per section. The excerpt is up to 100
            // characters of Description, starting where instr finds the words, so for "the court
            // may" and "court" it begins at "court". LIKE matches ASCII letters in any case but
            // instr does not, so a match differing only in case gets instr 0 and an excerpt taken
            // from the start of Description.
            Cursor cursor = db.rawQuery("SELECT *, substr(Description, instr(Description, ?), 100) AS excerpt FROM tbl_Main Join tbl_Menu_2 On tbl_Main.RefNo = tbl_Menu_2.SectionNo Where tbl_Main.Description Like ? GROUP BY tbl_Menu_2.SectionNo",
                    new String[]{String.valueOf(searchWords), "%" + searchWords + "%"});

            // Version is read from the MenuMainActivity preferences and is "" when unset. The two
            // literals compared next differ, so currentVersion always equals that stored value.
            SharedPreferences vP = getSharedPreferences("MenuMainActivity", MODE_PRIVATE);
            String version = vP.getString("Version", "");
            if (TextUtils.equals(version, "") || TextUtils.equals(version, null)) {
                version = "";
            }
            String version_first = "Version";
            String version_second = "TPC_A1_F0_AF_2";
            String currentVersion;
            if (TextUtils.equals(version_first, version_second)
                    && (TextUtils.equals(version, "") || TextUtils.equals(version, null))) {
                currentVersion = "1";
            } else {
                currentVersion = version;
            }

            // Only the exact value "Myanmar" reads the SectionNoMyan column by name. Every other
            // value, including "", takes the section number from column index 6. Both branches
            // take chapter_no from column 0 and extra from column 5 of the joined row.
            if (TextUtils.equals(currentVersion, "Myanmar")) {
                while (cursor.moveToNext()) {
                    String sectionNoMyan = cursor.getString(cursor.getColumnIndex("SectionNoMyan"));
                    String excerpt = cursor.getString(cursor.getColumnIndex("excerpt"));
                    String chapter_no = cursor.getString(0);
                    String extra = cursor.getString(5);

                    sectionNumbers.add(sectionNoMyan);
                    excerpts.add(excerpt);
                    chapterNumbers.add(chapter_no);
                    extras.add(extra);
                }
            } else {
                while (cursor.moveToNext()) {
                    String sectionNo = cursor.getString(6);
                    String excerpt = cursor.getString(cursor.getColumnIndex("excerpt"));
                    String chapter_no = cursor.getString(0);
                    String extra = cursor.getString(5);

                    sectionNumbers.add(sectionNo);
                    excerpts.add(excerpt);
                    chapterNumbers.add(chapter_no);
                    extras.add(extra);
                }
            }

            cursor.close();
            db.close();
            dbHelper.close();
        } catch (SQLException uhoh) {
            // Closes the database the helper opened.
            dbHelper.close();
        }
        // The title shows the result count: three rows give the found_section text followed by "
        // (3)". An SQLException thrown before any row is read leaves the lists empty, so the title
        // then shows (0).
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View actionBar = inflater.inflate(R.layout.layout_custom_actionbar, null);
        ActionBar.LayoutParams config = new ActionBar.LayoutParams(0);
        int m_found_section = getResources().getIdentifier(MyAudio.fontPrefix + "found_section", "string", getPackageName());
        ((TextView) actionBar.findViewById(R.id.mainTitle)).setText(getResources().getString(m_found_section) + " (" + excerpts.size() + ")");
        ((TextView) actionBar.findViewById(R.id.mainTitle)).setTextColor(Color.BLACK);
        ((TextView) actionBar.findViewById(R.id.mainTitle)).setTypeface(typeface);
        getSupportActionBar().setCustomView(actionBar, config);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((ImageView) actionBar.findViewById(R.id.backImg)).setOnClickListener(new ViewClickListener(9, this));
        ((ImageButton) actionBar.findViewById(R.id.optionButton)).setVisibility(View.INVISIBLE);

        // Adds the list fragment only when the container has none, so a recreated activity whose
        // fragment the framework restored does not get a second copy.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_container, new SectionListFragment(0)).commit();
        }
    }
}
