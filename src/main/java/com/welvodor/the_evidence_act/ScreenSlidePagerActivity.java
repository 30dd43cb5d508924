/*
 * Shows the sections of one menu group as swipeable pages, opening on the section named in the
 * launching intent. onCreate picks language-specific lock messages, may show an interstitial,
 * starts a banner ad, registers back handling, and loads four parallel lists for the group from
 * the encrypted database. It then sets a custom action bar and, last of all, builds the ViewPager
 * adapter from this activity's state. The text-to-speech engine in MyAudio.tts is shared: this
 * screen attaches a progress listener on create, stops speech on pause and detaches the listener
 * on destroy. The banner container stays hidden until the ad reports that it has loaded.
 */
package com.welvodor.the_evidence_act;

import app.tasks.TaskDispatcher;

import compat.BackCallbackCompat;

import ads.AdShowListener;

import app.core.BackPressHandler;
import app.core.InterstitialAdManager;
import app.core.EncryptedDbHelper;
import app.core.MultiListener;
import app.core.ScreenSlideClickListener;
import app.core.AppConfig;
import app.core.SpeechProgressListener;
import app.core.BackPressCallback;
import core.ScreenSlidePagerAdapter;
import app.core.ViewClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class ScreenSlidePagerActivity extends AppCompatActivity implements
        MaxAdViewAdListener {

    public MaxAdView adView;
    public int pageCount = 0;
    public int currentPosition = 0;
    public ViewPager viewPager;
    public ScreenSlidePagerAdapter pagerAdapter;
    public Typeface typeface = null;
    public RelativeLayout adContainer;
    public View actionBarView;
    public String actionBarTitle;
    public FloatingActionButton fab;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Parallel lists filled row by row from tbl_Menu_2, so index i in each belongs to the same
     * menu row. They are raw types, so the casts in onCreate decide the element types.
     */
    public ArrayList menuIds, titles, codeIds, sectionNames;
    public CharSequence[] options;
    public String[] optionLabels;
    public String sectionText = "";
    public String currentCodeId = "";
    public String currentSectionName = "";
    /**
     * onCreate chooses the four ...LockedMessage strings from the English or the _mya resources
     * according to MyAudio.languageName.
     */
    public String codeId, codeIdEng, searchWords, serialNo, sectionTitle, currentCodeIdEng, copyShareLockedMessage, noteLockedMessage, favoriteLockedMessage, playLockedMessage;

    public ScreenSlidePagerActivity() {
        getOnBackPressedDispatcher();
    }

    @Override
    public final void onCreate(Bundle state) {

        super.onCreate(state);
        setContentView(R.layout.fragment);

        // Any language name other than exactly "English" takes the _mya resources.
        if (MyAudio.languageName.equals("English")) {
            copyShareLockedMessage = getString(R.string.content);
            noteLockedMessage = getString(R.string.font);
            playLockedMessage = getString(R.string.size);
            getString(R.string.speed);
            favoriteLockedMessage = getString(R.string.language);
        } else {
            copyShareLockedMessage = getString(R.string.content_mya);
            noteLockedMessage = getString(R.string.font_mya);
            playLockedMessage = getString(R.string.size_mya);
            getString(R.string.speed_mya);
            favoriteLockedMessage = getString(R.string.language_mya);
        }

        adContainer = (RelativeLayout) findViewById(R.id.layout4);

        // Show interstitial ad
        if (InterstitialAdManager.getInstance().canShow()) {
            // Once shownCount reaches AppConfig.adLimit no interstitial is shown and afterAd
            // runs at once; otherwise afterAd is handed to the AdShowListener together with the
            // manager.
            InterstitialAdManager adManager = InterstitialAdManager.getInstance();
            TaskDispatcher afterAd = new TaskDispatcher(10, this);
            if (adManager.shownCount >= AppConfig.adLimit) {
                afterAd.run();
            } else if (adManager.canShow()) {
                adManager.ad.setListener(new AdShowListener(adManager, afterAd, this, 14));
                adManager.ad.showAd(this);
            } else {
                Log.d("AdsHelper", "Ad not loaded");
                adManager.loadAd(this, null);
                afterAd.run();
            }
        }

        String unitId = getResources().getString(R.string.AppLovinId);
        adView = new MaxAdView(unitId);
        adView.setListener(this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getResources().getDimensionPixelSize(R.dimen.custom_ad_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setBackgroundColor(Color.parseColor(getResources().getString(2131820571)));
        adContainer.addView(adView);
        adView.loadAd();

        // getOnBackInvokedDispatcher exists only from API 33 (TIRAMISU), so older devices register
        // through the AndroidX OnBackPressedDispatcher, tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackCompat.registerBackCallback(getOnBackInvokedDispatcher(), new BackPressCallback(this));
        } else {
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        fab = findViewById(R.id.fab);
        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
        fab.setOnClickListener(new ScreenSlideClickListener(this, 0));
        // This is the same layout4 view held in adContainer. It starts GONE and onAdLoaded makes
        // it visible, so a banner that never loads takes no space.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layout4);
        relativeLayout.setVisibility(View.GONE);
        // The listener is set on the engine shared through MyAudio and is cleared again in
        // onDestroy.
        MyAudio.tts.setOnUtteranceProgressListener(new SpeechProgressListener(this));

        Intent intent = getIntent();
        searchWords = intent.getStringExtra("search_words");
        codeIdEng = intent.getStringExtra("code_id_eng");
        codeId = intent.getStringExtra("code_id");
        intent.getStringExtra("chap_title");
        intent.getStringExtra("chater_no");
        intent.getStringExtra("desc_name");
        serialNo = intent.getStringExtra("serial_no");
        sectionTitle = intent.getStringExtra("section_title");

        menuIds = new ArrayList();
        titles = new ArrayList();
        codeIds = new ArrayList();
        sectionNames = new ArrayList();

        currentCodeIdEng = codeIdEng;

        EncryptedDbHelper databaseHandler = new EncryptedDbHelper(getApplicationContext());
        SQLiteDatabase db = databaseHandler.openDatabase();
        // Loads the rows whose RefNo equals the serial_no extra, skipping sub_section and
        // bold_center rows. Each row appends to all four lists: column 0 as an int id, 1 as the
        // title, 2 as the section name and MyAudio.sectionNoColumn as the code id. For example,
        // three matching rows give pageCount 3.
        Cursor cursor = db.rawQuery(
                "SELECT * FROM tbl_Menu_2 Where RefNo = ?"
                        + " And tbl_Menu_2.ExtraValue <> 'sub_section' And tbl_Menu_2.ExtraValue <> 'bold_center'",
                new String[]{String.valueOf(serialNo)});
        while (cursor.moveToNext()) {
            menuIds.add(cursor.getInt(0));
            titles.add(cursor.getString(1));
            codeIds.add(cursor.getString(MyAudio.sectionNoColumn));
            sectionNames.add(cursor.getString(2));
        }
        cursor.close();
        db.close();
        databaseHandler.close();

        pageCount = titles.size();
        // The code_id extra must equal one of the loaded code ids, because indexOf returns -1
        // otherwise and the get calls below then throw IndexOutOfBoundsException. With code ids
        // [s1, s2, s3] and code_id s2, currentPosition is 1.
        currentPosition = codeIds.indexOf(codeId);
        typeface = MyAudio.fontTypeface;
        ((Integer) menuIds.get(currentPosition)).getClass();
        currentCodeId = (String) codeIds.get(currentPosition);
        currentSectionName = (String) sectionNames.get(currentPosition);

        this.actionBarView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492895, null);
        ActionBar.LayoutParams config = new ActionBar.LayoutParams(0);

        // English titles read "Section " plus the section_title extra, so "12" gives "Section 12".
        // Other languages look up a string resource by a name built from MyAudio.fontPrefix plus
        // "code_name"; getIdentifier returns 0 when no such name exists, and getString then
        // throws.
        if (MyAudio.languageName.equals("English")) {
            actionBarTitle = "Section " + sectionTitle;
        } else {
            int m_code_name = getResources().getIdentifier(MyAudio.fontPrefix + "code_name", "string", getPackageName());
            actionBarTitle = getResources().getString(m_code_name) + " " + sectionTitle;
        }

        ((TextView) actionBarView.findViewById(R.id.mainTitle)).setText(actionBarTitle);
        ((TextView) actionBarView.findViewById(R.id.mainTitle)).setTextColor(Color.BLACK);
        ((TextView) actionBarView.findViewById(R.id.mainTitle)).setTypeface(typeface);
        ((TextView) actionBarView.findViewById(R.id.mainTitle)).setTextSize((float) MyAudio.fontSize);
        // The inflated view takes the place of the default title, which is hidden below so only
        // the custom title shows.
        getSupportActionBar().setCustomView(this.actionBarView, config);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ((ImageView) this.actionBarView.findViewById(R.id.backImg)).setOnClickListener(new ViewClickListener(8, this));
        ((ImageButton) this.actionBarView.findViewById(R.id.optionButton)).setOnClickListener(new ScreenSlideClickListener(this, 1));

        this.viewPager = findViewById(R.id.pager);
        // Built only after the lists, pageCount and currentPosition are filled, and handed this
        // activity itself.
        ScreenSlidePagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(this, getSupportFragmentManager());
        this.pagerAdapter = pagerAdapter;
        // Keeps two pages on each side of the current one alive instead of the default one.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(pagerAdapter);
        // Opens on the section from the intent rather than on page 0.
        this.viewPager.setCurrentItem(this.currentPosition);
        // Page changes are reported to a MultiListener holding this activity.
        this.viewPager.setOnPageChangeListener(new MultiListener(7, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Speech stops whenever the screen leaves the foreground, so audio for a page does not
        // keep running behind another screen.
        if (MyAudio.tts.isSpeaking()) {
            MyAudio.tts.stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (MyAudio.tts.isSpeaking()) {
            MyAudio.tts.stop();
        }
        // The banner and the shared speech engine let go of this screen.
        adView.destroy();
        MyAudio.tts.setOnUtteranceProgressListener(null);
    }

    // Ad callbacks
    public final void onAdLoaded(MaxAd maxAd) {
        // The only ad callback with a body: it shows the hidden banner container once an ad has
        // loaded.
        this.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The remaining callbacks are required by MaxAdViewAdListener and do nothing, so a failed load
     * leaves the container hidden.
     */
    public final void onAdLoadFailed(String unit, MaxError err) {}

    public final void onAdDisplayed(MaxAd ad) {}

    public final void onAdHidden(MaxAd ad) {}

    public final void onAdExpanded(MaxAd ad) {}

    public final void onAdClicked(MaxAd ad) {}

    public final void onAdDisplayFailed(MaxAd ad, MaxError err) {}

    public final void onAdCollapsed(MaxAd ad) {}
}
