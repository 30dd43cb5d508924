/*
 * Shows a list of amended-law menu entries. It sets up a custom action bar, then reads every row
 * of tbl_MenuAmend through AmendedDbHelper into four parallel public lists. Finally it attaches a
 * MenuAdapter and a click listener, and both receive this activity. The "Version" string stored in
 * the "MenuMainActivity" preferences decides whether title and chapter text pass through
 * AccessControl.convertText.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.AmendedDbHelper;
import app.core.MenuAdapter;
import app.core.MenuItemClickListener;
import app.core.PreferenceStore;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.core.ViewClickListener;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class MenuLawsAmendedActivity extends AppCompatActivity {
	

	public PreferenceStore preferenceStore;
	
	// laws
	public File dbFile;
	
	public ArrayList titles;
	public ArrayList chapterNos;
	public ArrayList descNames;
	public ArrayList serialNos;
	
	public Typeface typeface = null;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_2);
		preferenceStore = new PreferenceStore(this);

		// laws
		dbFile = new File(AccessControl.getFolderPath(getApplicationContext(), "4") + "TheEvidenceAct_Eng.db");
		
		typeface = MyAudio.fontTypeface;
		
		// create custom action bar view
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflator.inflate(R.layout.main_action_bar, null);

		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(0);

		TextView tv = v.findViewById(R.id.title_id);
		// The title string is found by name at run time. If no string resource has the prefixed
		// name, getIdentifier returns 0 and getString throws Resources.NotFoundException, which
		// ends onCreate.
		String resName = MyAudio.fontPrefix + "to_do_8";
		int resId = getResources().getIdentifier(resName, "string", getPackageName());
		tv.setText(getResources().getString(resId));
		tv.setTextColor(Color.BLACK);
		tv.setTypeface(typeface);
		tv.setTextSize(14.0f);

		// assign the view to the actionbar
		this.getSupportActionBar().setCustomView(v, layout);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		// to show back button
		((ImageView) v.findViewById(R.id.back_menu_id))
				.setOnClickListener(new ViewClickListener(3, this));
		
		// Hide Sound Button
		ImageButton btnSound = v.findViewById(R.id.btn_sound_id);
		// INVISIBLE rather than GONE keeps the button's space in the bar, so the title does not
		// shift.
		btnSound.setVisibility(View.INVISIBLE);
		
		// Getting Extra data
		Intent intent = getIntent();
		String serialNo = intent.getStringExtra("serial_no");
		
		// serialNos, titles, chapterNos and descNames each gain one entry per row, in step, so a
		// single index names the same row in all four lists.
		descNames = new ArrayList();
		titles = new ArrayList();
		serialNos = new ArrayList();
		chapterNos = new ArrayList();
		
		ArrayList checkStates = new ArrayList();
		ArrayList tempSerialNos = new ArrayList();
		
//		Start Getting Laws Amended Data
		AmendedDbHelper laws_amended = new AmendedDbHelper(getApplicationContext());
		
		SQLiteDatabase sqLiteDatabase;
		// If rawQuery or a read throws SQLException, control jumps to the empty catch. The lists
		// then keep the rows read so far, and the list view below is still set up.
		try {
			sqLiteDatabase = laws_amended.openDatabase();
			// Columns are read by position: 0 is the serial number, 1 the title, 2 the chapter
			// number and 3 the description name.
			Cursor menuCursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_MenuAmend", null);
			SharedPreferences typesharedPreferences = getSharedPreferences(
					"MenuMainActivity",
					Context.MODE_PRIVATE );
			String typespwd = typesharedPreferences.getString( "Version", "" );
			// A null from getString is turned into "", so a missing or empty setting takes the
			// plain branch below.
			if (TextUtils.equals(typespwd, "") || TextUtils.equals(typespwd, null))
			{typespwd = "";}
			if ( TextUtils.equals( "Version", "TPC_A1_F0_AF_2" ) ) if(( TextUtils.equals( typespwd, "" ) ) || ( TextUtils.equals( typespwd, null ) )) typespwd = "1";
			// Only the exact stored value "MyanmarZaw" passes title and chapter through
			// AccessControl.convertText and takes descNames from column 3, as every other value does.
			if (TextUtils.equals (  typespwd, "MyanmarZaw"))
			{
				while (menuCursor.moveToNext()) {
					serialNos.add(menuCursor.getString(0));
					titles.add(AccessControl.convertText(menuCursor.getString(1)));
					chapterNos.add(AccessControl.convertText(menuCursor.getString(2)));
					descNames.add(menuCursor.getString(3));
				}
			} else {
				while (menuCursor.moveToNext()) {
					serialNos.add(menuCursor.getString(0));
					titles.add(menuCursor.getString(1));
					chapterNos.add(menuCursor.getString(2));
					descNames.add(menuCursor.getString(3));
				}

			}
			menuCursor.close();
			sqLiteDatabase.close();
			laws_amended.close();
		} catch (SQLException e) {

		}
		
		// The list view is wired only after the four lists are filled, so they already hold every
		// row read when the adapter that receives this activity is created.
		ListView menuList = this.findViewById(R.id.menu_listview_id);
		MenuAdapter menuAdapter = new MenuAdapter(this, this);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this, 1));
	}
}
