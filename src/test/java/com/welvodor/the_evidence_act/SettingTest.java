/*
 * Robolectric tests of the Setting screen. Each test prepares content, launches Setting and clicks
 * its radios, check boxes and buttons. It then checks the value stored through AccessControl, plus
 * the effect that value has once the menu or reader is launched. Intents are taken from the
 * application's shadow one at a time, so each started() call returns the next one.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.AccessControl;

import com.google.android.ump.ConsentInformation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static String pref(String key) {
        // Reads a stored setting through the application context, so values written by any screen
        // are seen.
        return AccessControl.getValue(Given.app(), key);
    }

    static Intent started() {
        // The next started intent, or null when none remain.
        return shadowOf((android.app.Application) Given.app()).getNextStartedActivity();
    }

    /** The reader on section 1 of chapter 1 (free), after its page has been built. */
    static ScreenSlidePagerActivity reader() {
        // The extras name chapter 1, section 1 directly instead of going through the list. The
        // test idles a full second so the page is built before its text is searched.
        ScreenSlidePagerActivity reader = Given.launch(ScreenSlidePagerActivity.class, new Intent()
                .putExtra("serial_no", "1").putExtra("code_id", "1").putExtra("section_title", "1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return reader;
    }

    static TextView findText(View view, String part) {
        // Depth-first; returns the first TextView whose text contains part, or null if none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    static void play(View option) {
        // Option item 4 is play.
        option.performClick();
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(4);
    }

    static void ok(Dialog dialog, String number) {
        ((EditText) dialog.findViewById(R.id.vw_edt)).setText(number);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings from the menu: Myanmar is stored, and back in the menu it restarts in Myanmar strings. */
    @Test
    public void languageSwitchRestartsTheMenuInTheOtherLanguage() throws Exception {
        Given.contentSetUp();
        // A controller is kept so that the return from Setting can be replayed.
        ActivityController<MenuMainActivity> menuController = Robolectric.buildActivity(MenuMainActivity.class).setup();
        MenuMainActivity menu = menuController.get();
        assertEquals("The Evidence Act", ((TextView) menu.actionBarView.findViewById(R.id.title_id)).getText().toString());
        menu.fab.performClick();
        // Row 7 of Select to do is Settings.
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(7);
        Setting setting = (Setting) Given.next(menu);

        setting.myanmarVersionRadio.performClick();
        assertEquals("Myanmar", pref("Version"));
        setting.getSupportActionBar().getCustomView().findViewById(R.id.backImg).performClick();
        // The back image finishes Setting.
        assertTrue(setting.isFinishing());

        menuController.pause().stop().restart().resume();
        // On return, the menu finishes itself and starts a new menu, and Refresh is set back to
        // No.
        assertTrue(menu.isFinishing());
        assertEquals("No", pref("Refresh"));
        MenuMainActivity again = (MenuMainActivity) Given.next(menu);
        // The new menu runs in the stored language: the title gains (MM) and the sound hint uses
        // the second switch text.
        assertEquals("Myanmar", MyAudio.languageName);
        assertEquals("The Evidence Act (MM)", ((TextView) again.actionBarView.findViewById(R.id.title_id)).getText().toString());
        again.actionBarView.findViewById(R.id.btn_sound_id).performClick();
        assertEquals(again.getString(R.string.switch_language_2), ShadowToast.getTextOfLatestToast());
    }

    /** Font style and size: the stored values, the size steps and their ends, and the reader's text. */
    @Test
    public void fontStyleAndSizeChangeTheReadersText() throws Exception {
        Given.contentSetUp();
        Setting setting = Given.launch(Setting.class, null);
        // Choosing a font style stores it and marks REFRESH as YES.
        setting.zawgyiManualRadio.performClick();
        assertEquals("ZawgyiManual", pref("FontStyle"));
        assertEquals("YES", pref("REFRESH"));
        setting.fontSize19Radio.performClick();
        assertEquals("19", pref("FontSize"));
        View up = setting.findViewById(R.id.button4), down = setting.findViewById(R.id.button2);
        // Each step moves the size by 2. From 19, two ups give 21. Four downs from 21 end at 15
        // rather than 13, so 15 is the lowest size, and one up from there gives 17.
        up.performClick();
        up.performClick();
        assertEquals("21", pref("FontSize"));
        for (int i = 0; i < 4; i++) down.performClick();
        assertEquals("15", pref("FontSize"));
        up.performClick();
        assertEquals("17", pref("FontSize"));
        // The radio of the stored size is checked, and the one before it is cleared.
        assertTrue(setting.fontSize17Radio.isChecked() && !setting.fontSize15Radio.isChecked());

        // What a new start reads: the menu re-reads the stored settings.
        MyAudio.fontSize = 15;
        // The statics are reset, so the 17 and the typeface must come back from the store when the
        // menu is launched.
        MyAudio.fontTypeface = null;
        Given.launch(MenuMainActivity.class, null);
        assertEquals(17, MyAudio.fontSize);
        assertNotNull(MyAudio.fontTypeface);
        ScreenSlidePagerActivity reader = reader();
        TextView body = findText(reader.viewPager, "This Act may be called");
        // Dividing by scaledDensity turns the pixel size back into sp, which here is 17.
        assertEquals(17f, body.getTextSize() / body.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertSame(MyAudio.fontTypeface, body.getTypeface());
    }

    /** Speech off says nothing; on, the reader's Play speaks at the chosen speed. */
    @Test
    public void speechOnOffAndSpeedTakeEffectWhenTheReaderSpeaks() throws Exception {
        Given.contentSetUp();
        Setting setting = Given.launch(Setting.class, null);
        // One click stores speech as OFF, and the slower radio stores Slower as the speed.
        setting.ttsCheckBox.performClick();
        setting.slowerSpeedRadio.performClick();
        assertEquals("OFF", pref("TTS"));
        assertEquals("Slower", pref("TTS_Speed"));
        ScreenSlidePagerActivity reader = reader();
        View option = reader.actionBarView.findViewById(R.id.optionButton);
        play(option);
        // With speech off, Play speaks nothing.
        assertNull(shadowOf(MyAudio.tts).getLastSpokenText());

        setting.ttsCheckBox.performClick();
        play(option);
        assertTrue(shadowOf(MyAudio.tts).getLastSpokenText().contains("This Act may be called the Evidence Act"));
        // The speech rate is read from the engine's mParams bundle: Slower gives 70. The same
        // bundle is read again after the next play, and then shows Normal's 100.
        Bundle params = ReflectionHelpers.getField(MyAudio.tts, "mParams");
        assertEquals(70, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        setting.normalSpeedRadio.performClick();
        play(option);
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    /** The hidden code: five taps on the icon open its dialog; a wrong number and an empty one are refused. */
    @Test
    public void hiddenCodeDialogRefusesAWrongOrEmptyNumber() throws Exception {
        Given.contentSetUp();
        Setting setting = Given.launch(Setting.class, null);
        View icon = setting.findViewById(R.id.feedback_icon);
        // Four taps on the icon open no dialog; the fifth opens the code dialog.
        for (int i = 0; i < 4; i++) icon.performClick();
        assertNull(Given.dialog());
        icon.performClick();
        Dialog dialog = Given.dialog();
        assertTrue(Given.texts(dialog.getWindow().getDecorView()).contains(setting.getString(R.string.code_dialog_msg)));
        // Five digits: never the four-digit code.
        ok(dialog, "12345");
        // A wrong number is refused with a toast.
        assertEquals("Wrong Number!", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 5; i++) icon.performClick();
        // Five more taps build a new dialog instead of showing the old one again.
        assertNotSame(dialog, Given.dialog());
        ok(Given.dialog(), "");
        // Exactly two toasts were shown, one for each refused entry, and nothing was started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Wrong Number!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    /** Store page, voice check and its two answers, privacy options only when required, the feedback entry. */
    @Test
    public void storeVoiceCheckPrivacyAndFeedback() throws Exception {
        Given.contentSetUp();
        Setting setting = Given.launch(Setting.class, null);
        // First opening: the voice box shows the value that is stored.
        assertFalse(setting.vocCheckBox.isChecked());
        assertEquals("OFF", pref("VOC"));
        // button3 opens the store page as a view intent.
        setting.findViewById(R.id.button3).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.the_evidence_act", store.getDataString());

        setting.findViewById(R.id.button1).performClick();
        Intent check = started();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // receiveResult returns the check's result code. Pass gives the toast Already Installed
        // and starts nothing; fail starts the install action and gives the toast Installed Now.
        shadowOf(setting).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertEquals("Already Installed", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        shadowOf(setting).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, started().getAction());
        assertEquals("Installed Now", ShadowToast.getTextOfLatestToast());

        assertEquals(View.GONE, setting.privacyButton.getVisibility());
        // The privacy button shows only when options are required. That status is a static field,
        // so the finally block restores NOT_REQUIRED even if an assertion fails, and later tests
        // see the usual value.
        ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        try {
            Setting required = Given.launch(Setting.class, null);
            assertEquals(View.VISIBLE, required.privacyButton.getVisibility());
            required.privacyButton.performClick();
        } finally {
            ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        assertEquals(View.GONE, setting.feedbackButton.getVisibility());
        // Five taps on the feedback label reveal the feedback button, which opens
        // ReviewerLoginForm.
        for (int i = 0; i < 5; i++) setting.feedbackLabel.performClick();
        assertEquals(View.VISIBLE, setting.feedbackButton.getVisibility());
        setting.feedbackButton.performClick();
        assertEquals(ReviewerLoginForm.class.getName(), started().getComponent().getClassName());

        Given.licensed();
        // Once the app is licensed, a newly launched Setting hides the feedback icon.
        assertEquals(View.GONE, Given.launch(Setting.class, null).feedbackIcon.getVisibility());
    }
}
