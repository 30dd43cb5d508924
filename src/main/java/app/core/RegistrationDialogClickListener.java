/*
 * Finishes the InternetRegistrationForm held in owner.target when the negative button is pressed.
 * All four branches behave the same, so the action value does not change the result. Any other
 * button returns without doing anything, and the AlertDialog button dismisses the dialog on its
 * own.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.the_evidence_act.InternetRegistrationForm;

public final class RegistrationDialogClickListener implements DialogInterface.OnClickListener {

    public final MessageHandler owner;
    public final int action;

    public RegistrationDialogClickListener(MessageHandler handler, int action) {
        this.action = action;
        this.owner = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                MessageHandler owner = this.owner;
                // -2 is the value of DialogInterface.BUTTON_NEGATIVE. Positive (-1) and neutral
                // (-3) clicks fall through to the return.
                if (which == -2) {
                    ((InternetRegistrationForm) owner.target).finish();
                    return;
                }
                return;
            case 1:
                MessageHandler owner2 = this.owner;
                if (which == -2) {
                    ((InternetRegistrationForm) owner2.target).finish();
                    return;
                }
                return;
            case 2:
                MessageHandler owner3 = this.owner;
                if (which == -2) {
                    ((InternetRegistrationForm) owner3.target).finish();
                    return;
                }
                return;
            default:
                MessageHandler owner4 = this.owner;
                if (which == -2) {
                    ((InternetRegistrationForm) owner4.target).finish();
                    return;
                }
                return;
        }
    }
}
