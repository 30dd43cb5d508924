/*
 * Relays text-to-speech progress for ScreenSlidePagerActivity to the UI thread: starting an
 * utterance shows the activity's floating button and finishing one hides it, each by posting a
 * VisibilityRunnable, since these callbacks can arrive off the main thread.
 */
package app.core;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final ScreenSlidePagerActivity activity;

    public SpeechProgressListener(ScreenSlidePagerActivity activity) { this.activity = activity; }

    @Override public final void onDone(String utteranceId)  {
        Log.i("XXX", "onDone() blocked: utterance ID mismatch.");
        Runnable r = new VisibilityRunnable(this, 1); // Gone
        activity.runOnUiThread(r);
    }

    @Override public final void onStart(String utteranceId) {
        Runnable r = new VisibilityRunnable(this, 0); // Visible
        activity.runOnUiThread(r);
    }

    /**
     * An error leaves the button as it is.
     */
    @Override public final void onError(String utteranceId) {}
}
