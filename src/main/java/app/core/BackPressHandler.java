/*
 * Intercepts the system back press for several activities, picking the behaviour from the integer
 * type set at construction and casting the stored target to the matching activity class. Types 0
 * to 2 refuse to finish while their activity reports a payment or download in progress, showing a
 * "Please, wait!" toast instead. Type 3 stops any speech on the shared MyAudio text-to-speech
 * engine before finishing. The target must be an instance of the class that matches the type, or
 * the cast throws ClassCastException.
 */
package app.core;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.MyAudio;
import com.welvodor.the_evidence_act.S_Pdf_Download;
import com.welvodor.the_evidence_act.S_SetupDbs;
import com.welvodor.the_evidence_act.ScreenSlidePagerActivity;


public final class BackPressHandler extends OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; any value outside 0 to 3 matches no case, so the
     * back press is consumed and the activity stays open.
     */
    public int type;
    /**
     * Held as Object and cast per branch, so its runtime class must agree with type.
     */
    public Object target;

    /**
     * With false the callback is registered disabled and the dispatcher skips it until
     * setEnabled(true); type stays 0 and target stays null.
     */
    public BackPressHandler(boolean enabled) {
        super(enabled);
    }

    /**
     * Always enabled, so once added to the activity's dispatcher it takes every back press until
     * removed or disabled.
     */
    public BackPressHandler(AppCompatActivity activity, int type) {
        this(true);
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                EngUpgradeActivity activity = (EngUpgradeActivity) this.target;
                if (activity.paid) {
                    Toast.makeText(activity, "Please, wait!", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.finish();
                return;
            case 1:
                S_Pdf_Download activity2 = (S_Pdf_Download) this.target;
                if (activity2.downloading) {
                    Toast.makeText(activity2, "Please, wait!", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity2.finish();
                return;
            case 2:
                S_SetupDbs activity3 = (S_SetupDbs) this.target;
                if (activity3.downloading) {
                    Toast.makeText(activity3, "Please, wait!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The executor shutdown and notification cancel are wrapped so that a null or
                // failing executor or notifier still lets the activity finish.
                try {
                    activity3.executor.shutdown();
                    activity3.notifier.cancel(activity3.notificationId);
                } catch (Exception ignored) {
                }
                activity3.finish();
                return;
            case 3:
                ScreenSlidePagerActivity activity4 = (ScreenSlidePagerActivity) this.target;
                // Speech is stopped first so that audio does not keep playing after the pager
                // screen closes.
                if (MyAudio.tts.isSpeaking()) {
                    MyAudio.tts.stop();
                }
                activity4.finish();
                return;
        }
    }
}
