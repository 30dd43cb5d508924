/*
 * Runs the main menu. onCreate builds the action bar, loads the tbl_Menu_1 rows into parallel
 * public lists through loadMenuItems and starts an interstitial ad load. It then drives Firebase
 * Remote Config: it applies fetch settings, loads in-app defaults from XML, fetches and activates,
 * and registers a realtime listener. The config object is held in a static field, so loadAdConfig
 * works only after an onCreate has assigned it. onRestart reads two flags from the
 * "MenuMainActivity" preferences to either relaunch the screen or reload its list, and onDestroy
 * removes the realtime listener this instance added. openSelectedItem marks one row as chosen and
 * opens MenuMainActivity2 with that row's values as extras.
 */
package com.welvodor.the_evidence_act;

import app.util.ResourceLookup;

import app.analytics.AccessControl;

import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import app.core.ActionDialogListener;
import app.core.AdapterRefresher;
import app.core.AppConfig;
import app.core.EncryptedDbHelper;
import app.core.InterstitialAdManager;
import app.core.MenuAdapter;
import app.core.MenuButtonClickListener;
import app.core.MenuItemClickHandler;
import app.core.MenuListAdapter;
import app.core.MultiListener;
import app.core.PreferenceStore;
import app.core.TaskCompletionHandler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.IgnoreResultContinuation;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;

import androidx.appcompat.app.ActionBar;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MenuMainActivity extends AppCompatActivity {
	
	public PreferenceStore preferenceStore;
	public File dbFile;
	public String[] dialogItems;
	public CharSequence[] choiceItems;
	
	public ArrayList titles;
	public ArrayList chapterNos;
	public ArrayList descNames;
	public ArrayList serialNos;
	/**
	 * Holds "0" or "1" per row, parallel to serialNos. Both loadMenuItems and openSelectedItem
	 * rebuild it with one "0" per row.
	 */
	public ArrayList checkStates;
	
	public MenuAdapter menuAdapter;
	public ListView menuList;
	public View actionBarView;
	public FloatingActionButton fab;
	/**
	 * Static so that the static loadAdConfig can read it. It stays null until the first onCreate
	 * assigns it.
	 */
	public static FirebaseRemoteConfig remoteConfig;
	/**
	 * Removal in onDestroy is by reference, so each instance removes only the listener it added
	 * and leaves those of other instances in place.
	 */
	public TaskCompletionHandler configUpdateListener;
	public final String emptyText = "";
	public RelativeLayout offlineBanner;
	
	// Functions for Programme ************
	
	// Menu Load Activity **********
	
	public final void loadMenuItems() {
		
		// Each call replaces all five lists and the adapter, so a second call, as onRestart makes
		// when REFRESH is "YES", discards the old rows instead of appending to them.
		titles = new ArrayList();
		descNames = new ArrayList();
		chapterNos = new ArrayList();
		serialNos = new ArrayList();
		checkStates = new ArrayList();
		
		EncryptedDbHelper dbHelper = new EncryptedDbHelper(getApplicationContext());
		SQLiteDatabase mSQLiteDatabase = dbHelper.openDatabase();
		// The column order differs from tbl_MenuAmend: here 0 is the serial number, 1 the chapter
		// number, 2 the description name and 3 the title.
		Cursor menuCursor = mSQLiteDatabase.rawQuery("SELECT * FROM tbl_Menu_1", null);
		while ( menuCursor.moveToNext()) {
			serialNos.add (menuCursor.getString(0));
			chapterNos.add(menuCursor.getString(1));
			descNames.add(menuCursor.getString(2));
			titles.add(menuCursor.getString(3));
			// Every row starts unselected, and the "0" entries keep checkStates the same length as
			// the other lists.
			checkStates.add("0");
		}
		menuCursor.close();
		mSQLiteDatabase.close();
		dbHelper.close();
		
		// Apply to List View
		menuList = this.findViewById(R.id.menu_listview_id);
		menuAdapter = new MenuAdapter(this, this);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickHandler(0, this));
	}
	
	// Show Selection Dialog
	
	public final void showSelectDialog(String[] items, View view, Boolean showTitle) {
		MenuListAdapter adapter = new MenuListAdapter(this,view.getContext(), items, 1);

		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		// showTitle is a boxed Boolean, so passing null makes this test throw NullPointerException
		// when it unboxes.
		if (showTitle) {
			builder.setTitle("Select to do");
		}
		builder.setAdapter(adapter, new ActionDialogListener(3, this));
		final AlertDialog alert = builder.create();
		alert.show();
	}
	
	// for Remote Configuration
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		offlineBanner = findViewById(R.id.offline_banner);
		
		
		
		preferenceStore = new PreferenceStore( this );

		// laws
			dbFile = new File( AccessControl.getFolderPath(getApplicationContext(), "4") + "TheEvidenceAct_Eng.db");

		MyAudio.applyDisplaySettings(this);
		// Network Connection
		RelativeLayout rlBannerConnect = (RelativeLayout) findViewById(R.id.connection_banner);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		
		// getActiveNetworkInfo returns null when no network is active, so the null check comes
		// first. When connected, the banner keeps its layout visibility; otherwise it is removed
		// from layout.
		if ((networkInfo != null && networkInfo.isConnected())) {
			// network available
		} else {
			// no network available
			rlBannerConnect.setVisibility(View.GONE);
		}

		fab = findViewById( R.id.fab );
		fab.setBackgroundTintList( ColorStateList.valueOf( getResources().getColor( android.R.color.white ) ) );
		fab.setOnClickListener(new MenuButtonClickListener(this, 0));

		MyAudio.applyDisplaySettings(this);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		
		actionBarView = inflater.inflate( R.layout.main_action_bar_menu, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(0);
		(  (TextView) this.actionBarView.findViewById( R.id.title_id )  ).setTextColor( Color.BLACK );

		// English uses the fixed app_name_Eng string. Any other language looks up fontPrefix +
		// "app_name" by name through ResourceLookup.
		if (MyAudio.languageName.equals("English"))
		{
			( ( TextView ) this.actionBarView.findViewById( R.id.title_id ) )
					.setText(getResources().getString( R.string.app_name_Eng)  );
		}
		else
		{
			( ( TextView ) this.actionBarView.findViewById( R.id.title_id ) )
					.setText(ResourceLookup.getStringByName( this,getResources(),MyAudio.fontPrefix + "app_name","string",getResources())  );
		}
		(  (TextView) this.actionBarView.findViewById( R.id.title_id )  ).setTextSize(MyAudio.fontSize);
		(  (TextView) this.actionBarView.findViewById( R.id.title_id )  ).setTypeface(MyAudio.fontTypeface);

		getSupportActionBar()
				.setCustomView( actionBarView, layout );
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		// Use ArrayList
		loadMenuItems();
		
		// Ads
		InterstitialAdManager.getInstance().loadAd(this, new AdapterRefresher(this, 0));

		ImageButton speechView = actionBarView.findViewById(R.id.btn_sound_id);
		speechView.setOnClickListener(new MenuButtonClickListener(this, 1));
		
		// Firebase Config
		
		//3600 = 60 * 60 Second
		remoteConfig = FirebaseApp.getInstance()
				.get(RemoteConfigComponent.class)
				.getDefault();

		// The interval is first set to the library default and then replaced by cacheExpiration,
		// so the value applied is 3600 seconds. A negative value would be rejected with
		// IllegalArgumentException before any task starts.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings();
		configSettings.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
		long cacheExpiration = 3600;
		 // 1 hour in seconds.
		if (cacheExpiration < 0L) {
			throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. 3600 is an invalid argument");
		}
		configSettings.minimumFetchIntervalInSeconds = cacheExpiration;
		FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
		settings.minimumFetchIntervalInSeconds = configSettings.minimumFetchIntervalInSeconds;
		FirebaseRemoteConfig settingsConfig = remoteConfig;
		SetConfigSettingsTask settingsTask = new SetConfigSettingsTask(settingsConfig, 2, settings);
		// Tasks.call queues the settings task on the config's executor and returns at once, so the
		// steps below do not wait for the settings to be stored.
		Tasks.call(settingsConfig.executor, settingsTask);
		
		// Load the in-app default parameter values from the defaults XML (<entry><key/><value/></entry>)
		FirebaseRemoteConfig defaultsConfig = remoteConfig;
		Context context = defaultsConfig.context;
		HashMap defaults = new HashMap<>();
		try {
			Resources resources = context.getResources();
			if (resources == null) {
				Log.e("FirebaseRemoteConfig",
						"Could not find the resources of the current context while trying to set defaults from an XML.");
			} else {
				// Parsing is a small state machine. A start tag records its name, text under key
				// or value fills that slot, and the closing entry tag stores the pair. Every end
				// tag clears the recorded name, so text between elements is never taken as a key
				// or value.
				XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
				int eventType = xml.getEventType();
				String tagName = null;
				String key = null;
				String value = null;
				for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
					if (eventType == XmlPullParser.START_TAG) {
						tagName = xml.getName();
					} else if (eventType == XmlPullParser.END_TAG) {
						if (xml.getName().equals("entry")) {
							// Example: an entry whose key text is a and whose value text is 5 puts
							// a mapped to 5. An entry with only a key is logged and dropped, and a
							// repeated key replaces the earlier value in the map.
							if (key != null && value != null) {
								defaults.put(key, value);
							} else {
								Log.w("FirebaseRemoteConfig",
										"An entry in the defaults XML has an invalid key and/or value tag.");
							}
							// Both slots are reset for each entry, so one entry's key cannot pair
							// with the next entry's value.
							key = null;
							value = null;
						}
						tagName = null;
					} else if (eventType == XmlPullParser.TEXT && tagName != null) {
						switch (tagName) {
							case "key":
								key = xml.getText();
								break;
							case "value":
								value = xml.getText();
								break;
							default:
								Log.w("FirebaseRemoteConfig",
										"Encountered an unexpected tag while parsing the defaults XML.");
								break;
						}
					}
				}
			}
		} catch (XmlPullParserException | IOException e) {
			// On a parse error the map keeps the pairs read before it, and those are still applied
			// below.
			Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
		}
		// The labeled block lets a JSONException skip the cache put: the error is logged, and
		// break leaves the block, so no defaults container is stored.
		applyDefaults: {
			ConfigContainer defaultsContainer;
			try {
				ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
				containerBuilder.builderConfigsJson = new JSONObject(defaults);
				defaultsContainer = containerBuilder.build();
			} catch (JSONException e) {
				Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
				Tasks.forResult(null);
				break applyDefaults;
			}
			// The put completes asynchronously. DirectExecutor runs the continuation that drops
			// its result on whichever thread finishes the put.
			defaultsConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, new IgnoreResultContinuation(9));
		}
		
		// Fetch and activate
		FirebaseRemoteConfig fetchConfig = remoteConfig;
		ConfigFetchHandler fetchHandler = fetchConfig.fetchHandler;
		ConfigSharedPrefsClient fetchMetadata = fetchHandler.frcSharedPrefs;
		long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
		// Falls back to the default interval when no minimum fetch interval has been stored.
		long minimumFetchInterval = fetchMetadata.frcSharedPrefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
		// The headers are copied so the fetch-type header added here does not change
		// fetchHandler.customHttpHeaders.
		HashMap headers = new HashMap<>(fetchHandler.customHttpHeaders);
		headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
		Task fetchedTask = fetchHandler.fetchedConfigsCache.get();
		// The fetch waits for the stored fetched configs to load. FetchContinuation then receives
		// the chosen interval and the copied headers and runs on the fetch handler's executor.
		FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
		Task fetchTask = fetchedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
				.onSuccessTask(DirectExecutor.INSTANCE, new IgnoreResultContinuation(10));
		ActivateContinuation activateContinuation = new ActivateContinuation(fetchConfig);
		
		MultiListener taskOnCompleteListener = new
				MultiListener(4, this);

		// Activation runs only if the fetch succeeds. The listener fires on success and on failure
		// alike, and because it is registered with this activity, the Tasks API removes it when
		// the activity stops.
		fetchTask.onSuccessTask(fetchConfig.executor, activateContinuation).addOnCompleteListener( this, taskOnCompleteListener );

		TaskCompletionHandler taskCompletionHandler = new TaskCompletionHandler(0, this);
		// Kept so that onDestroy can remove it from the shared config.
		configUpdateListener = taskCompletionHandler;
		ConfigRealtimeHandler realtimeHandler = remoteConfig.configRealtimeHandler;
		// The lock is held across adding the listener and calling beginRealtime(), so other code locking the
		// same object cannot change the set in between.
		synchronized (realtimeHandler) {
			realtimeHandler.listeners.add( taskCompletionHandler );
			realtimeHandler.beginRealtime();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// remoteConfig is static and outlives this activity, so without this removal its realtime
		// handler would keep the listener that was built with this instance.
		synchronized (remoteConfig.configRealtimeHandler) {
			remoteConfig.configRealtimeHandler.listeners.remove( configUpdateListener );
		}
	}
	
	@Override
	public final void onRestart() {
		super.onRestart();

		SharedPreferences sharedPreferences = getSharedPreferences(
				"MenuMainActivity",
				Context.MODE_PRIVATE );
		// Keys and values are case-sensitive. "Refresh" set to "Yes" relaunches the screen, while
		// "REFRESH" set to "YES" reloads the list in place; a stored "yes" matches neither.
		String pwd = sharedPreferences.getString( "Refresh", "" );
		if (TextUtils.equals(pwd, "") || TextUtils.equals(pwd, null))
			pwd = "";
		if ( TextUtils.equals( "Refresh", "TPC_A1_F0_AF_2" ) ) if (( TextUtils.equals( pwd, "" ) ) || ( TextUtils.equals( pwd, null ) )) pwd = "1";
		
		if ( ( TextUtils.equals( pwd,  "Yes" ) ) ) {
			SharedPreferences sharedPreferences1 = getSharedPreferences(
					"MenuMainActivity",
					Context.MODE_PRIVATE );
			// commit writes synchronously, so the flag is already "No" in storage before the new
			// instance starts, and a later restart does not relaunch again.
			SharedPreferences.Editor editor = sharedPreferences1.edit();
			editor.putString("Refresh","No");
			editor.commit();
			Intent intent = new Intent();
			intent.setClass( MenuMainActivity.this, MenuMainActivity.class );
			startActivity( intent );
			// finish does not end this method, so the REFRESH check and the ad load below still
			// run on the finishing instance.
			finish();
		}

		SharedPreferences sharedPreferences1 = getSharedPreferences(
				"MenuMainActivity",
				Context.MODE_PRIVATE );
		String pwd1 = sharedPreferences1.getString( "REFRESH", "" );
		if (TextUtils.equals(pwd1, "") || TextUtils.equals(pwd1, null))
			pwd1 = "";
		if ( TextUtils.equals( "REFRESH", "TPC_A1_F0_AF_2" ) ) if (( TextUtils.equals( pwd1, "" ) ) || ( TextUtils.equals( pwd1, null ) )) pwd1 = "1";

		if ( ( TextUtils.equals( pwd1,  "YES" ) ) ) {
			loadMenuItems();
			SharedPreferences sharedPreferences2 = getSharedPreferences(
					"MenuMainActivity",
					Context.MODE_PRIVATE );
			SharedPreferences.Editor editor = sharedPreferences2.edit();
			editor.putString("REFRESH","No");
			editor.commit();
		}
		// A new interstitial load is requested on every restart, with an AdapterRefresher built
		// with 1 where onCreate passes 0.
		InterstitialAdManager.getInstance().loadAd( this, new AdapterRefresher(this, 1));
	}
	
	
	/**
	 * Chooses between two fixed string resources: only the language name "English" gets
	 * switch_language, and every other name gets switch_language_2.
	 */
	public static void showLanguageToast(MenuMainActivity activity) {
		if (MyAudio.languageName.equals("English"))
		{AccessControl.showMessage(activity, activity.getResources().getString( R.string.switch_language ) );}
		else
		{AccessControl.showMessage(activity, activity.getResources().getString( R.string.switch_language_2));}
	}
	
	/**
	 * The active config is preferred. The default config is read only when the active one is
	 * missing or its value is not a long. If both fail, the missing value is reported through
	 * ConfigGetParameterHandler.logParameterValueDoesNotExist and 0 is used.
	 */
	public static void loadAdConfig(MenuMainActivity view) {
		
		// Needs an onCreate to have assigned remoteConfig first; while the static field is null,
		// this line throws NullPointerException.
		ConfigGetParameterHandler getHandler = remoteConfig.getHandler;
		
		ConfigCacheClient activeCache = getHandler.activatedConfigsCache;
		ConfigContainer activeConfig = activeCache.getBlocking();
		Long activeAdLimit = null;
		
		if (activeConfig != null) {
			try {
				// getLong also accepts numeric strings, so a stored "5" yields 5. A missing key or
				// text such as "abc" throws JSONException, which leaves the active value null.
				activeAdLimit = Long.valueOf(activeConfig.configsJson.getLong("the_evidence_act_ads"));
			} catch (JSONException e) {
			}
		}
		
		
		Long adLimit = null;
		
		if (activeAdLimit != null) {
			// Active value
			getHandler.callListeners("the_evidence_act_ads", activeCache.getBlocking());
			adLimit = activeAdLimit;
			
		} else {
			// Default value, only looked up when there is no active one
			ConfigContainer defaultConfig = getHandler.defaultConfigsCache.getBlocking();
			
			if (defaultConfig != null) {
				try {
					adLimit = Long.valueOf(defaultConfig.configsJson.getLong("the_evidence_act_ads"));
				} catch (JSONException e) {
				}
			}
			
			if (adLimit == null) {
				// Required value missing
				ConfigGetParameterHandler.logParameterValueDoesNotExist("the_evidence_act_ads", "Long");
				adLimit = Long.valueOf(0);
			}
		}
		
		
		// intValue keeps only the low 32 bits, so a config value of 4294967297 becomes 1.
		AppConfig.adLimit = adLimit.intValue();
		
		// getString returns an empty string for a key absent from both the active and default
		// configs, so these four fields receive "" rather than null.
		AppConfig.storeName = remoteConfig.getString("the_evidence_act_play_subscription");
		AppConfig.contactEmail = remoteConfig.getString("ebz_app_store_email");
		AppConfig.contactWebsite = remoteConfig.getString("ebz_app_store_website");
		AppConfig.moreAppsUrl  = remoteConfig.getString("the_evidence_act_more_app");
		
		
	}
	
	public static void openSelectedItem(MenuMainActivity activity, AdapterView<?> parent, View view, int position) {
		// checkStates is replaced rather than cleared, refilled with one "0" per serial number,
		// and then the clicked position is set to "1".
		activity.checkStates = new ArrayList();

		try {
			// Only rows currently laid out are children of the list, so only their icons are reset
			// to the unchecked image before the clicked row is marked.
			for (int cs = 0; cs < parent.getChildCount(); cs++) {
				View root = parent.getChildAt(cs);
				((ImageView) root.findViewById(R.id.back_menu_id)).setImageResource(R.drawable.ic_menustates);
			}
		} catch (Exception dbb) {
			
		}
		try {
			for (int i = 0; i < activity.serialNos.size(); i++) {
				activity.checkStates.add("0");
			}
		} catch (Exception dbb) {
			
		}
		
		
		((ImageView) view.findViewById(R.id.back_menu_id)).setImageResource(R.drawable.ic_menustates_checked);
		Intent intent = new Intent();
		// position must be below serialNos.size(), or set throws IndexOutOfBoundsException. The
		// same index picks the row from each parallel list.
		activity.checkStates.set(position, "1");
		intent.putExtra("serial_no", (String) activity.serialNos.get(position));
		// The key "chater_no" is spelled exactly as MenuMainActivity2 reads it, so changing it on
		// one side only leaves that screen's title empty.
		intent.putExtra("chater_no", (String) activity.chapterNos.get(position));
		intent.putExtra("desc_name", (String) activity.descNames.get(position));
			//Open Menu 2 Screen ******
			intent.setClass(activity.getApplicationContext(), MenuMainActivity2.class);
			activity.startActivity(intent);

	}
}
