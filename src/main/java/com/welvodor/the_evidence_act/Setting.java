/*
 * Settings screen for display font style, font size, English or Myanmar version, speech speed and
 * the two speech checkboxes. onCreate looks up the views and reflects each stored preference into
 * its controls by testing candidate values in turn with PrefsChecker.check. It then attaches
 * SettingClickListener or SettingNavListener objects, each told apart by an int code. The
 * selectFontStyle, selectFontSize and selectVersion helpers check one radio of a group by code and
 * uncheck the rest. onActivityResult handles the result of a speech-data check for request code 0,
 * premium users lose the feedback row, and the privacy-options button appears only when consent
 * status requires it.
 */
package com.welvodor.the_evidence_act;

import prefs.PrefsChecker;

import app.analytics.AccessControl;

import app.core.SettingClickListener;
import core.SettingNavListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import androidx.appcompat.app.ActionBar;

public class Setting extends AppCompatActivity {

    public CheckBox ttsCheckBox;
    public CheckBox vocCheckBox;
    public RadioButton myanmarVersionRadio;
    public RadioButton englishVersionRadio;
    public RadioButton normalSpeedRadio;
    public RadioButton slowerSpeedRadio;
    public RadioButton unicodeAutoRadio;
    public RadioButton unicodeManualRadio;
    public RadioButton zawgyiAutoRadio;
    public RadioButton zawgyiManualRadio;
    public RadioButton fontSize21Radio;
    public RadioButton fontSize19Radio;
    public RadioButton fontSize17Radio;
    public RadioButton fontSize15Radio;
    public Button fontUpButton;
    public Button fontDownButton;
    public Button privacyButton;
    public Button feedbackButton;

    public AccessControl preferences;

    public static Typeface typeface;

    public TextView fontStyleHeader;
    public TextView fontSizeHeader;
    public TextView speedHeader;
    public TextView ttsHeader;
    public TextView versionHeader;
    public TextView headerText;
    public TextView privacyLabel;
    public TextView feedbackLabel;
    public ImageView feedbackIcon;
    public int fontSizeIndex = 0;
    public int feedbackTextTaps = 0;

    /**
     * Set once in onCreate from AccessControl.isPremiumUser; it decides whether the feedback views
     * are hidden.
     */
    public boolean isPremium = false;

    /**
     * Codes 1 to 4 check Unicode auto, Unicode manual, Zawgyi auto and Zawgyi manual in that
     * order, and -1 also checks Unicode auto. Each branch unchecks the other three so exactly one
     * is on. Any other code, such as 0 or 5, changes nothing.
     */
    public final void selectFontStyle(int position) {
        if (position == 1) {
            unicodeAutoRadio.setChecked(true);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        } else if (position == 2) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(true);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        } else if (position == 3) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(true);
            zawgyiManualRadio.setChecked(false);
        } else if (position == 4) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(true);
        } else if (position == -1) {
            unicodeAutoRadio.setChecked(true);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        }
    }

    /**
     * Takes the point size itself, not an index: 21, 19, 17 or 15 checks the matching radio, and
     * any other value, such as 0, falls back to 21. The fallback in onCreate for an unrecognised
     * stored size checks 15 instead.
     */
    public final void selectFontSize(int position) {
        if (position == 21) {
            fontSize21Radio.setChecked(true);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(false);
        } else if (position == 19) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(true);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(false);
        } else if (position == 17) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(true);
            fontSize15Radio.setChecked(false);
        } else if (position == 15) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(true);
        } else {
            fontSize21Radio.setChecked(true);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(false);
        }
    }

    /**
     * 1 checks English and 2 checks Myanmar; any other value leaves both radios as they are.
     */
    public final void selectVersion(int position) {
        if (position == 1) {
            englishVersionRadio.setChecked(true);
            myanmarVersionRadio.setChecked(false);
        } else if (position == 2) {
            englishVersionRadio.setChecked(false);
            myanmarVersionRadio.setChecked(true);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int MY_DATA_CHECK_CODE = 0;
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                Toast.makeText(getApplicationContext(), "Already Installed",
                        Toast.LENGTH_LONG).show();
            } else {
                Intent installIntent = new Intent();
                installIntent
                        .setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
                Toast.makeText(getApplicationContext(), "Installed Now",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Premium status is read once here, before any view that depends on it is set up.
        if (AccessControl.isPremiumUser(this)) {
            isPremium = true;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View actionBar = inflater.inflate(R.layout.layout_custom_actionbar, null);
        ActionBar.LayoutParams config = new ActionBar.LayoutParams(0);

        ((TextView) actionBar.findViewById(R.id.mainTitle)).setText("Settings");
        ((TextView) actionBar.findViewById(R.id.mainTitle)).setTextColor(Color.BLACK);
        // The custom view takes the place of the default title, which is then hidden.
        getSupportActionBar().setCustomView(actionBar, config);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ((ImageView) actionBar.findViewById(R.id.backImg)).setOnClickListener(new SettingNavListener(this, 0));
        ((ImageButton) actionBar.findViewById(R.id.optionButton)).setVisibility(View.INVISIBLE);

        // Privacy options button
        privacyButton = findViewById(R.id.privacy);
        privacyLabel = findViewById(R.id.privacy_text);
        // The privacy button and its label become visible only when the consent status is
        // REQUIRED. Otherwise they keep the visibility from the layout, and the button gets no
        // listener.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            privacyButton.setVisibility(View.VISIBLE);
            privacyLabel.setVisibility(View.VISIBLE);
            privacyButton.setOnClickListener(new SettingClickListener(this, 10));
        }

        // Built with the argument 11 and passed as the first argument to every PrefsChecker.check
        // call below.
        preferences = new AccessControl(11);
        feedbackLabel = findViewById(R.id.feedback_text);
        feedbackIcon = findViewById(R.id.feedback_icon);
        feedbackButton = findViewById(R.id.feedback);
        // Premium users get all three feedback views hidden. The listeners below are still
        // attached, but GONE views receive no taps.
        if (isPremium) {
            feedbackLabel.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.GONE);
            feedbackIcon.setVisibility(View.GONE);
        }
        feedbackButton.setOnClickListener(new SettingClickListener(this, 1));
        feedbackLabel.setOnClickListener(new SettingClickListener(this, 2));
        feedbackIcon.setOnClickListener(new SettingClickListener(this, 3));
        englishVersionRadio = findViewById(R.id.enversionRadio);
        myanmarVersionRadio = findViewById(R.id.mmversionRadio);
        normalSpeedRadio = findViewById(R.id.normalRadio);
        slowerSpeedRadio = findViewById(R.id.slowerRadio);
        findViewById(2131296858);
        findViewById(2131296860);
        findViewById(2131296859);
        findViewById(2131296861);
        unicodeAutoRadio = findViewById(R.id.unicodeRadioAuto);
        unicodeManualRadio = findViewById(R.id.unicodeRadioManual);
        zawgyiAutoRadio = findViewById(R.id.zawgyiRadioAuto);
        zawgyiManualRadio = findViewById(R.id.zawgyiRadioManual);
        fontSize21Radio = findViewById(R.id.fontSize21Radio);
        fontSize19Radio = findViewById(R.id.fontSize19Radio);
        fontSize17Radio = findViewById(R.id.fontSize17Radio);
        fontSize15Radio = findViewById(R.id.fontSize15Radio);
        // typeface is static, so the value taken from MyAudio.fontTypeface is shared through the
        // class rather than held per instance.
        typeface = MyAudio.fontTypeface;
        fontSizeHeader = findViewById(R.id.fontSizeSetting);
        fontStyleHeader = findViewById(R.id.fontFileSetting);
        versionHeader = findViewById(R.id.versionSetting);
        speedHeader = findViewById(R.id.speedSetting);
        ttsHeader = findViewById(R.id.ttsSetting);
        // The size, font file and version headers are bold; the speed and TTS headers use the
        // plain face.
        fontSizeHeader.setTypeface(typeface, Typeface.BOLD);
        fontStyleHeader.setTypeface(typeface, Typeface.BOLD);
        versionHeader.setTypeface(typeface, Typeface.BOLD);
        speedHeader.setTypeface(typeface);
        ttsHeader.setTypeface(typeface);

        headerText = findViewById(2131297056);
        // Non-English header text also takes the Myanmar typeface, while the English header keeps
        // the layout's typeface.
        if (MyAudio.languageName.equals("English")) {
            headerText.setText(getResources().getString(R.string.itemOpt5));
        } else {
            headerText.setText(getResources().getString(R.string.itemOpt5_mya));
            headerText.setTypeface(MyAudio.fontTypeface);
        }

        ((Button) findViewById(R.id.button1)).setOnClickListener(new SettingNavListener(this, 1));
        ((Button) findViewById(R.id.button3)).setOnClickListener(new SettingClickListener(this, 4));
        fontUpButton = findViewById(R.id.button4);
        fontDownButton = findViewById(R.id.button2);
        fontUpButton.setOnClickListener(new SettingNavListener(this, 2));
        fontDownButton.setOnClickListener(new SettingNavListener(this, 3));
        ttsCheckBox = findViewById(R.id.ttsCheck);
        vocCheckBox = findViewById(R.id.vocCheck);
        preferences.getClass();
        AccessControl.logEvent(this, "REFRESH", "NO");

        // Font style radio
        if (PrefsChecker.check(preferences, this, "FontStyle", "UnicodeAuto")) {
            unicodeAutoRadio.setChecked(true);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontStyle", "UnicodeManual")) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(true);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontStyle", "ZawgyiAuto")) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(true);
            zawgyiManualRadio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontStyle", "ZawgyiManual")) {
            unicodeAutoRadio.setChecked(false);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(true);
        } else {
            unicodeAutoRadio.setChecked(true);
            unicodeManualRadio.setChecked(false);
            zawgyiAutoRadio.setChecked(false);
            zawgyiManualRadio.setChecked(false);
        }

        // Font size radio
        if (PrefsChecker.check(preferences, this, "FontSize", "21")) {
            fontSize21Radio.setChecked(true);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontSize", "19")) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(true);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontSize", "17")) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(true);
            fontSize15Radio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "FontSize", "15")) {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(true);
        } else {
            fontSize21Radio.setChecked(false);
            fontSize19Radio.setChecked(false);
            fontSize17Radio.setChecked(false);
            fontSize15Radio.setChecked(true);
        }

        // Version radio
        if (PrefsChecker.check(preferences, this, "Version", "Myanmar")) {
            myanmarVersionRadio.setChecked(true);
            englishVersionRadio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "Version", "English")) {
            myanmarVersionRadio.setChecked(false);
            englishVersionRadio.setChecked(true);
        } else {
            myanmarVersionRadio.setChecked(false);
            englishVersionRadio.setChecked(true);
        }

        // TTS speed
        if (PrefsChecker.check(preferences, this, "TTS_Speed", "Normal")) {
            normalSpeedRadio.setChecked(true);
            slowerSpeedRadio.setChecked(false);
        } else if (PrefsChecker.check(preferences, this, "TTS_Speed", "Slower")) {
            normalSpeedRadio.setChecked(false);
            slowerSpeedRadio.setChecked(true);
        } else {
            normalSpeedRadio.setChecked(true);
            slowerSpeedRadio.setChecked(false);
        }

        // Listeners
        myanmarVersionRadio.setOnClickListener(new SettingClickListener(this, 5));
        englishVersionRadio.setOnClickListener(new SettingClickListener(this, 6));
        unicodeAutoRadio.setOnClickListener(new SettingClickListener(this, 7));
        unicodeManualRadio.setOnClickListener(new SettingClickListener(this, 8));
        zawgyiAutoRadio.setOnClickListener(new SettingClickListener(this, 9));
        zawgyiManualRadio.setOnClickListener(new SettingClickListener(this, 11));
        fontSize21Radio.setOnClickListener(new SettingClickListener(this, 12));
        fontSize19Radio.setOnClickListener(new SettingClickListener(this, 13));
        fontSize17Radio.setOnClickListener(new SettingClickListener(this, 14));
        fontSize15Radio.setOnClickListener(new SettingClickListener(this, 15));
        normalSpeedRadio.setOnClickListener(new SettingClickListener(this, 16));
        slowerSpeedRadio.setOnClickListener(new SettingClickListener(this, 17));

        // TTS checkbox
        if (PrefsChecker.check(preferences, this, "TTS", "ON")) {
            ttsCheckBox.setChecked(true);
        } else if (PrefsChecker.check(preferences, this, "TTS", "OFF")) {
            ttsCheckBox.setChecked(false);
        } else {
            ttsCheckBox.setChecked(true);
            preferences.getClass();
            AccessControl.logEvent(this, "TTS", "ON");
        }

        // Voice checkbox
        if (PrefsChecker.check(preferences, this, "VOC", "ON")) {
            vocCheckBox.setChecked(true);
        } else if (PrefsChecker.check(preferences, this, "VOC", "OFF")) {
            vocCheckBox.setChecked(false);
        } else {
            vocCheckBox.setChecked(false);
            preferences.getClass();
            AccessControl.logEvent(this, "VOC", "OFF");
        }

        ttsCheckBox.setOnClickListener(new SettingClickListener(this, 18));
        vocCheckBox.setOnClickListener(new SettingClickListener(this, 0));
    }
}
