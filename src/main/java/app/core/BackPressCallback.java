/*
 * Handles a back gesture on the slide pager screen. It stops any text-to-speech still playing,
 * then closes the activity.
 */
package app.core;

import android.window.OnBackInvokedCallback;

import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

public final class BackPressCallback implements OnBackInvokedCallback {
    public final ScreenSlidePagerActivity activity;

    public BackPressCallback(ScreenSlidePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        // MyAudio.tts is static and outlives this screen, so speech is stopped before finish.
        if (MyAudio.tts.isSpeaking()) {
            MyAudio.tts.stop();
        }
        activity.finish();
    }
}
