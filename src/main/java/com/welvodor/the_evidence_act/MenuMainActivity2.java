/*
 * Shows the entries of one chapter. It reads serial_no, chater_no and desc_name from the launching
 * intent and puts the chapter number in the action bar title. It then fills six parallel lists
 * with a header entry followed by each tbl_Menu_2 row whose RefNo equals the serial number. A
 * MenuAdapter and a MenuItemClickHandler that receive this activity are attached once the lists
 * are complete.
 */
package com.welvodor.the_evidence_act;

import app.analytics.AccessControl;

import app.core.EncryptedDbHelper;
import app.core.MenuAdapter;
import app.core.MenuItemClickHandler;
import app.core.ViewClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class MenuMainActivity2 extends AppCompatActivity {
	
	
	public String serialNo;
	/**
	 * Stays "" until onCreate sets it, either to "Section" or to a string found by name.
	 */
	public String headerLabel = "" ;
	
	public ArrayList titles;
	public ArrayList descNames;

	public ArrayList sections;
	public ArrayList contents;
	public ArrayList notes;
	
	public ArrayList extras;
	
	
	public ListView menuList;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu2_listview);
		AccessControl.initialize( getApplicationContext() );
		// Hide Connection Banner
		RelativeLayout rlBannerConnect = (RelativeLayout) findViewById(R.id.connection_banner);
		// The banner is always removed from layout here, whatever the network state.
		rlBannerConnect.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		String chapterNo = intent.getStringExtra( "chater_no" );
		LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		
		View actionBarView = inflater.inflate( R.layout.main_action_bar, null );
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams( 0 );
		(  (TextView) actionBarView.findViewById( R.id.title_id )  ).setText( chapterNo );
		(  (TextView) actionBarView.findViewById( R.id.title_id )  ).setTextColor( Color.BLACK );
		(  (TextView) actionBarView.findViewById( R.id.title_id )  ).setTypeface( MyAudio.fontTypeface );
		
		this.getSupportActionBar()
				.setCustomView(actionBarView, layout);
		this.getSupportActionBar()
				.setDisplayShowCustomEnabled(true);
		this.getSupportActionBar()
				.setDisplayShowTitleEnabled(false);
		// to show back button
		( (ImageView) actionBarView.findViewById( R.id.back_menu_id ) ).setOnClickListener(new ViewClickListener(4, this));
		
		// Hide Sound Button
		ImageButton btnSound =  actionBarView.findViewById( R.id.btn_sound_id);
		btnSound.setVisibility( View.INVISIBLE );
		
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MenuMainActivity2",
				Context.MODE_PRIVATE);
		
		serialNo = getIntent().getStringExtra("serial_no");
		
		// Other languages look the label up by fontPrefix + "code_name". A missing resource makes
		// getIdentifier return 0 and getString throw Resources.NotFoundException.
		if (MyAudio.languageName.equals("English"))
		{ headerLabel = "Section";}
		else
		{ headerLabel = this.getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix + "code_name", "string", this.getPackageName()));}
		
		
		contents = new ArrayList();
		descNames = new ArrayList();
		titles = new ArrayList();

		sections = new ArrayList();
		extras = new ArrayList();
		notes = new ArrayList();
		
		
		// Index 0 of every list is a header entry: "title" in titles and the desc_name extra in
		// the rest. Database rows therefore start at index 1.
		titles.add("title" );
		descNames.add(getIntent().getStringExtra("desc_name"));

		sections.add(getIntent().getStringExtra("desc_name"));
		contents.add( getIntent().getStringExtra( "desc_name" ) );
		extras.add(getIntent().getStringExtra("desc_name"));
		notes.add(getIntent().getStringExtra("desc_name"));
		
		EncryptedDbHelper dbHelper = new EncryptedDbHelper(getApplicationContext());
		
		SQLiteDatabase mSQLiteDatabase = dbHelper.openDatabase();
		// String.valueOf turns a missing serial_no extra into the text "null", and the query then
		// matches only rows whose RefNo is that text.
		Cursor menuCursor = mSQLiteDatabase.rawQuery( "SELECT * FROM tbl_Menu_2 Where RefNo = ?", new String[] { String.valueOf(serialNo) });
		while ( menuCursor.moveToNext() ) {
			titles.add(menuCursor.getString(0));
			descNames.add(menuCursor.getString(1));

			// The section column index comes from MyAudio.sectionNoColumn rather than a fixed
			// number.
			sections.add(menuCursor.getString( MyAudio.sectionNoColumn));
			// Column 2 fills both contents and extras, so after the header those two lists hold
			// the same values.
			contents.add(menuCursor.getString(2));
			extras.add(menuCursor.getString(2));
			
			notes.add(menuCursor.getString( 3 ));
		}

		dbHelper.close();
		
		mSQLiteDatabase.close();
		menuCursor.close();
		
		
		// Apply to List View
		menuList = (ListView) this.findViewById(R.id.menu_listview_id);
		// The adapter is created only after all six lists are filled, so every list holds the
		// header entry and all matching rows by then.
		MenuAdapter menuAdapter = new MenuAdapter(this, this);
		menuList.setAdapter( menuAdapter );
		menuList.setOnItemClickListener(new MenuItemClickHandler(1, this));
		
		
	}
	
	
}
