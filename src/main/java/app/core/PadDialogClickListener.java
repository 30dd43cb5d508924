/*
 * Routes a dialog button press to an EPSE_Pad activity. Kind 0 passes the pressed button value to
 * EPSE_Pad.onDialogResult; any other kind finishes the activity only on the negative button.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.the_evidence_act.EPSE_Pad;

public final class PadDialogClickListener implements DialogInterface.OnClickListener {

    public final EPSE_Pad pad;
    public final int kind;

    public PadDialogClickListener(EPSE_Pad pad, int kind) {

        this.kind = kind;
        this.pad = pad;
    }

    @Override
    public final void onClick(DialogInterface dialog, int value) {
        EPSE_Pad activity = this.pad;
        switch (this.kind) {
            case 0 -> EPSE_Pad.onDialogResult(activity, value);
            default -> {
                // Positive and neutral presses leave the activity running.
                if (value == DialogInterface.BUTTON_NEGATIVE) {
                    activity.finish();
                }
            }
        }
    }
}
