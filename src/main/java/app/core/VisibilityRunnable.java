/*
 * Sets the visibility of the floating button on the owner's activity: mode 0 shows it and any
 * other value hides it with GONE; it touches a view, so it is posted through runOnUiThread.
 */
package app.core;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int visibilityMode;
    public final SpeechProgressListener owner;

    public VisibilityRunnable(SpeechProgressListener owner, int visibilityMode) { this.owner = owner; this.visibilityMode = visibilityMode; }

    @Override
    public final void run() {
        switch (visibilityMode) {
            case 0:
                // Visible
                owner.activity.fab.setVisibility(View.VISIBLE);
                break;
            default:
                // Gone
                owner.activity.fab.setVisibility(View.GONE);
        }
    }
}
