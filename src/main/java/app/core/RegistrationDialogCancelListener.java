/*
 * Finishes the InternetRegistrationForm held in owner.target when the dialog is cancelled. Every
 * action value does the same thing, and a target of another type throws ClassCastException.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.the_evidence_act.InternetRegistrationForm;

public final class RegistrationDialogCancelListener implements DialogInterface.OnCancelListener {

    public final MessageHandler owner;
    public final int action;

    public RegistrationDialogCancelListener(MessageHandler handler, int action) {
        this.action = action;
        this.owner = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (action) {
            case 0:
                ((InternetRegistrationForm) owner.target).finish();
                return;
            case 1:
                ((InternetRegistrationForm) owner.target).finish();
                return;
            default:
                ((InternetRegistrationForm) owner.target).finish();
                return;
        }
    }
}
