package core;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.analytics.AccessControl;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.Setting;

/**
 * Setting screen buttons: 0 back, 1 voice-data check, 2 font size up, 3 font size down.
 */
public final class SettingNavListener implements View.OnClickListener {

    public final Setting setting;
    public final int kind;

    public SettingNavListener(Setting setting, int kind) {
        this.setting = setting;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                setting.finish();
                return;
            case 1:
                // The answer arrives in Setting.onActivityResult with request code 0.
                setting.startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 0);
                return;
            case 2:
                // Next size up from the current one; nothing past 21.
                for (int size = 15; size <= 21; size += 2) {
                    if (size > MyAudio.fontSize) {
                        applySize(view, size);
                        return;
                    }
                }
                return;
            default:
                // Next size down from the current one; nothing below 15.
                for (int size = 21; size >= 15; size -= 2) {
                    if (size < MyAudio.fontSize) {
                        applySize(view, size);
                        return;
                    }
                }
        }
    }

    // The same steps as SettingClickListener 12-15 for the chosen size.
    private void applySize(View view, int size) {
        setting.selectFontSize(size);
        MyAudio.fontSize = size;
        AccessControl.logEvent(setting.getApplicationContext(), "FontSize", String.valueOf(size));
        AccessControl.logEvent(view.getContext(), "REFRESH", "YES");
    }
}
