package com.welvodor.the_evidence_act;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;

import app.analytics.AccessControl;
import app.core.InterstitialAdManager;
import app.core.MultiListener;
import app.core.SdkInitListener;

import billing.BillingClient;

import com.applovin.sdk.AppLovinSdk;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The application: shared display state read from the "MenuMainActivity" preferences, the
 * text-to-speech engine, ads start-up and the billing connection for the start-up purchase check.
 */
public class MyAudio extends Application implements TextToSpeech.OnInitListener {

    public static String languageName = "English";
    public static String fontPrefix = "eng_";
    public static Typeface fontTypeface;
    public static int fontSize = 15;
    // Column of the section code in a tbl_Menu_2 row: 1 SectionNo (English), 4 SectionNoMyan.
    public static int sectionNoColumn = 1;
    // The same column in a "tbl_Main JOIN tbl_Menu_2" row (tbl_Main has 5 columns before it).
    public static int joinedSectionNoColumn = 6;
    public static TextToSpeech tts;
    // AppOpenManager shows an app-open ad only while this is true, and clears it.
    public static boolean appOpenAdAllowed;
    // Interstitial ad unit id: not given anywhere in the app.
    public static String interstitialAdUnitId = "";
    public static SimpleDateFormat dateTimeFormat;
    public static AccessControl accessControl;

    public BillingClient billingClient;

    @Override
    public void onCreate() {
        super.onCreate();
        AccessControl.initialize(this);
        accessControl = new AccessControl(0);
        readSettings(this);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        tts = new TextToSpeech(this, this);
        appOpenAdAllowed = true;
        AppLovinSdk.getInstance(this).initializeSdk(new SdkInitListener(InterstitialAdManager.getInstance(), this));
        // onBillingSetup of this listener runs the start-up purchase check (TaskDispatcher 7).
        billingClient = new BillingClient(this);
        billingClient.d(new MultiListener(5, this));
    }

    @Override
    public void onInit(int status) {
        // Speech is offered for the English text only.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.US);
        }
    }

    public static void applyDisplaySettings(Activity activity) {
        readSettings(activity);
    }

    /**
     * Reads Version, Render, FontStyle and FontSize as the Setting screen writes them: the font
     * style picks the typeface (manual styles load the bundled font) and, for the Myanmar version,
     * the resource prefix, as SettingClickListener does when a style is chosen.
     */
    private static void readSettings(Context context) {
        languageName = AccessControl.getValue(context, "Version").equals("Myanmar") ? "Myanmar" : "English";
        sectionNoColumn = languageName.equals("English") ? 1 : 4;
        joinedSectionNoColumn = sectionNoColumn + 5;

        String render = AccessControl.getValue(context, "Render");
        fontPrefix = render.equals("") ? "eng_" : render;
        String style = AccessControl.getValue(context, "FontStyle");
        if (style.equals("UnicodeManual")) {
            fontTypeface = Typeface.createFromAsset(context.getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
        } else if (style.equals("ZawgyiManual")) {
            fontTypeface = Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } else {
            fontTypeface = null;
        }
        if (languageName.equals("Myanmar")) {
            fontPrefix = style.startsWith("Zawgyi") ? "zaw_" : "uni_";
        }

        String size = AccessControl.getValue(context, "FontSize");
        // The Setting screen shows 15 when nothing is stored.
        fontSize = size.equals("") ? 15 : Integer.parseInt(size);
    }

    /** Speaks the text unless speech is turned off in the settings (TTS "OFF"). */
    public static void speakText(Context context, String text) {
        if (AccessControl.getValue(context, "TTS").equals("OFF")) {
            return;
        }
        tts.setSpeechRate(AccessControl.getValue(context, "TTS_Speed").equals("Slower") ? 0.7f : 1.0f);
        // The utterance id makes the engine report progress to SpeechProgressListener.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "section_text");
    }
}
