/*
 * Cancel listener that finishes the screen owning a dialog: target must be a MessageHandler whose
 * own target is that activity, and kind picks its type, 0 for EPSE_Ads_Pad, 1 for EPSE_Pad and 2
 * for S_SetupDbs. Any other kind returns without doing anything.
 */
package app.core;

import android.content.DialogInterface;


import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;
import com.welvodor.the_evidence_act.S_SetupDbs;

public final class ActivityDialogCancelHandler implements DialogInterface.OnCancelListener {

	public final int kind;
	public final Object target;

	public ActivityDialogCancelHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}


	@Override
	public final void onCancel(final DialogInterface dialog) {
		// If kind is paired with the wrong target type, the casts throw ClassCastException when
		// the dialog is cancelled.
		switch (this.kind) {

			case 0:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				((EPSE_Ads_Pad)messageHandler.target).finish();
				return;
			}
			case 1:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				((EPSE_Pad)messageHandler.target).finish();
				return;
			}
			case 2:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				((S_SetupDbs)messageHandler.target).finish();
				return;
			}
		}
	}

}
