/*
 * Dispatches every click on the settings screen by the action number fixed at construction,
 * reading and writing fields of the Setting activity and the static display state in MyAudio. Most
 * branches update a selection on the screen and record the choice through AccessControl.logEvent
 * under a key such as "FontStyle", "FontSize" or "TTS_Speed", then log a refresh flag. Font-style
 * branches also set MyAudio.fontPrefix and MyAudio.fontTypeface, and the header text is
 * re-rendered with them straight away. Two hidden features rely on counters kept in Setting: the
 * fifth tap on the feedback text reveals the feedback button, and the font-size counter opens a
 * dialog asking for a four-digit code derived from today's date when it wraps.
 */
package app.core;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AccessControl;
import androidx.appcompat.app.AlertDialog;
import prefs.PrefsChecker;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.ReviewerLoginForm;
import com.welvodor.the_evidence_act.Setting;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Calendar;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick; numbers not listed there reach the default branch, which
     * handles the text-to-speech checkbox.
     */
    public final int action;
    public final Setting setting;

    public SettingClickListener(Setting setting, int i) {
        this.action = i;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        Setting setting = this.setting;
        switch (this.action) {
            case 0:
                // The checkbox has already toggled when its click listener runs, so isChecked
                // gives the new state that is logged.
                if (setting.vocCheckBox.isChecked()) {
                    // The getClass() calls on preferences and setting have no effect except
                    // throwing NullPointerException when the field is null.
                    setting.preferences.getClass();
                    AccessControl.logEvent(view.getContext(), "VOC", "ON");
                    return;
                } else {
                    setting.preferences.getClass();
                    AccessControl.logEvent(view.getContext(), "VOC", "OFF");
                    return;
                }
            case 1:
                setting.getClass();
                Intent intent = new Intent();
                intent.setClass(setting, ReviewerLoginForm.class);
                setting.startActivity(intent);
                return;
            case 2:
                // Counts taps on the feedback text; the button becomes visible (0 is View.VISIBLE)
                // on exactly the fifth tap, and later taps only keep counting.
                setting.feedbackTextTaps++;
                if (setting.feedbackTextTaps == 5) {
                    setting.feedbackButton.setVisibility(0);
                    return;
                }
                return;
            case 3:
                // Counts 1, 2, 3, 4 on successive taps from 0; the fifth tap pushes it to 5, which
                // resets it to 0 and opens the code dialog, so the cycle repeats every five taps.
                setting.fontSizeIndex++;
                if (setting.fontSizeIndex > 4) {
                    setting.fontSizeIndex = 0;
                    // 2131492914 is a layout resource; passing null as parent means the inflated
                    // view has no layout params until the dialog attaches it.
                    View dialogView = ((LayoutInflater) setting.getSystemService("layout_inflater")).inflate(2131492914, (ViewGroup) null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    ((TextView) dialogView.findViewById(2131297024)).setText(setting.getResources().getString(2131820660));
                    ((TextView) dialogView.findViewById(2131297024)).setTypeface(Setting.typeface);
                    ((TextView) dialogView.findViewById(2131297024)).setTextColor(-16777216);
                    ((TextView) dialogView.findViewById(2131297024)).setTextSize(15.0f);
                    // Four-digit code derived from today's date and a salt
                    Calendar calendar = Calendar.getInstance();
                    // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH is
                    // zero-based, hence the +1.
                    int day = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int saltSum = 0;
                    // saltSum is the sum of the salt string's char codes, and it enters every
                    // digit below.
                    for (char c : "CODE_SALT_PLACEHOLDER".toCharArray()) {
                        saltSum += (int) c;
                    }
                    // Each term is taken mod 10 and the commas are stripped, leaving four digits.
                    // Example for day 15, month 3, year 2024 with salt sum S: (24+18+S)%10,
                    // (45+2024+S)%10, (2021*15+S)%10, and (2024^12^S)%10 where 15^3 is 12 and
                    // 2024^12 is 2020.
                    String expectedCode = ((((year % 100) + (day + month) + saltSum) % 10) + "," + (((day * month) + year + saltSum) % 10) + "," + ((((year - month) * day) + saltSum) % 10) + "," + (((year ^ (day ^ month)) ^ saltSum) % 10)).replace(",", "");
                    // 8 is View.GONE, so the second text view takes no space in the dialog.
                    dialogView.findViewById(2131297025).setVisibility(8);
                    EditText editText = (EditText) dialogView.findViewById(2131296493);
                    editText.setLayoutParams(layoutParams);
                    editText.setHint("Type 4 Number Here ...");
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(setting);
                    dialogBuilder.setTitle("Info!");
                    // Not cancelable, so the dialog closes only through OK or Cancel, not by back
                    // press or outside touch.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setIcon(2131231368);
                    dialogBuilder.setView(dialogView);
                    // The OK listener receives the expected code and the input field and does the
                    // comparison when pressed.
                    dialogBuilder.setPositiveButton("OK", new SearchOrVerifyListener(setting, expectedCode, editText));
                    dialogBuilder.setNegativeButton("Cancel", new DialogNoOpListener(1));
                    dialogBuilder.create().show();
                    return;
                }
                return;
            case 4:
                setting.getClass();
                setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.the_evidence_act")));
                return;
            case 5:
                // Version 2 is the Myanmar text; its render prefix follows the stored font style:
                // both Zawgyi styles log "zaw_", both Unicode styles and any other value log
                // "uni_".
                setting.selectVersion(2);
                if (PrefsChecker.check(setting.preferences, setting, "FontStyle", "UnicodeAuto")) {
                    setting.preferences.getClass();
                    AccessControl.logEvent(setting.getApplicationContext(), "Render", "uni_");
                } else if (PrefsChecker.check(setting.preferences, setting, "FontStyle", "UnicodeManual")) {
                    setting.preferences.getClass();
                    AccessControl.logEvent(setting.getApplicationContext(), "Render", "uni_");
                } else if (PrefsChecker.check(setting.preferences, setting, "FontStyle", "ZawgyiAuto")) {
                    setting.preferences.getClass();
                    AccessControl.logEvent(setting.getApplicationContext(), "Render", "zaw_");
                } else if (PrefsChecker.check(setting.preferences, setting, "FontStyle", "ZawgyiManual")) {
                    setting.preferences.getClass();
                    AccessControl.logEvent(setting.getApplicationContext(), "Render", "zaw_");
                } else {
                    setting.preferences.getClass();
                    AccessControl.logEvent(setting.getApplicationContext(), "Render", "uni_");
                }
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "Version", "Myanmar");
                setting.preferences.getClass();
                AccessControl.logEvent(setting, "Refresh", "Yes");
                return;
            case 6:
                // Version 1 is the English text, which always renders with the "eng_" prefix.
                setting.selectVersion(1);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "Render", "eng_");
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "Version", "English");
                setting.preferences.getClass();
                AccessControl.logEvent(setting, "Refresh", "Yes");
                return;
            case 7:
                setting.selectFontStyle(1);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontStyle", "UnicodeAuto");
                // The automatic styles set the typeface to null, and TextView.setTypeface(null)
                // falls back to the default font.
                MyAudio.fontTypeface = null;
                MyAudio.fontPrefix = "uni_";
                // English keeps its header string without a typeface change; other languages get
                // the Myanmar header drawn in the newly chosen typeface.
                if (MyAudio.languageName.equals("English")) {
                    setting.headerText.setText(setting.getResources().getString(2131820690));
                } else {
                    setting.headerText.setText(setting.getResources().getString(2131820992));
                    setting.headerText.setTypeface(MyAudio.fontTypeface);
                }
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 8:
                setting.getClass();
                MyAudio.fontPrefix = "uni_";
                setting.selectFontStyle(2);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontStyle", "UnicodeManual");
                // Each click loads the font file from assets again; createFromAsset throws if the
                // asset is absent, which ends this branch before logging.
                MyAudio.fontTypeface = Typeface.createFromAsset(setting.getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                if (MyAudio.languageName.equals("English")) {
                    setting.headerText.setText(setting.getResources().getString(2131820690));
                } else {
                    setting.headerText.setText(setting.getResources().getString(2131820992));
                    setting.headerText.setTypeface(MyAudio.fontTypeface);
                }
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 9:
                setting.getClass();
                MyAudio.fontPrefix = "zaw_";
                setting.selectFontStyle(3);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontStyle", "ZawgyiAuto");
                MyAudio.fontTypeface = null;
                if (MyAudio.languageName.equals("English")) {
                    setting.headerText.setText(setting.getResources().getString(2131820690));
                } else {
                    setting.headerText.setText(setting.getResources().getString(2131820992));
                    setting.headerText.setTypeface(MyAudio.fontTypeface);
                }
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 10:
                setting.getClass();
                // Shows the UMP privacy options form over this activity; its dismissal goes to
                // ConsentDismissListener, which ignores it.
                UserMessagingPlatform.showPrivacyOptionsForm(setting, new ConsentDismissListener());
                return;
            case 11:
                setting.getClass();
                MyAudio.fontPrefix = "zaw_";
                setting.selectFontStyle(4);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontStyle", "ZawgyiManual");
                // Same pattern as the Unicode manual style, but with the Zawgyi font file and the
                // "zaw_" prefix.
                MyAudio.fontTypeface = Typeface.createFromAsset(setting.getAssets(), "ZAWGYI-ONE-20051130.TTF");
                if (MyAudio.languageName.equals("English")) {
                    setting.headerText.setText(setting.getResources().getString(2131820690));
                } else {
                    setting.headerText.setText(setting.getResources().getString(2131820992));
                    setting.headerText.setTypeface(MyAudio.fontTypeface);
                }
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 12:
                // Four size options, 21, 19, 17 and 15, each mark the selection on screen, set the
                // static MyAudio.fontSize and log the size as text.
                setting.selectFontSize(21);
                MyAudio.fontSize = 21;
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontSize", "21");
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 13:
                setting.selectFontSize(19);
                MyAudio.fontSize = 19;
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontSize", "19");
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 14:
                setting.selectFontSize(17);
                MyAudio.fontSize = 17;
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontSize", "17");
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 15:
                setting.selectFontSize(15);
                MyAudio.fontSize = 15;
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "FontSize", "15");
                setting.preferences.getClass();
                AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
                return;
            case 16:
                // Both radios are set explicitly so that exactly one speed stays checked.
                setting.normalSpeedRadio.setChecked(true);
                setting.slowerSpeedRadio.setChecked(false);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "TTS_Speed", "Normal");
                return;
            case 17:
                setting.normalSpeedRadio.setChecked(false);
                setting.slowerSpeedRadio.setChecked(true);
                setting.preferences.getClass();
                AccessControl.logEvent(setting.getApplicationContext(), "TTS_Speed", "Slower");
                return;
            default:
                // Also reached by any action number above 17 or below 0, which then reads the
                // text-to-speech checkbox state.
                if (setting.ttsCheckBox.isChecked()) {
                    setting.preferences.getClass();
                    AccessControl.logEvent(view.getContext(), "TTS", "ON");
                    return;
                } else {
                    setting.preferences.getClass();
                    AccessControl.logEvent(view.getContext(), "TTS", "OFF");
                    return;
                }
        }
    }
}
