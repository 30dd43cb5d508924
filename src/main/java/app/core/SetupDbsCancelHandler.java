/*
 * Finishes the S_SetupDbs screen passed at construction whenever the dialog it listens to is
 * cancelled, for example by the back key on a cancelable dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.the_evidence_act.S_SetupDbs;

public final class SetupDbsCancelHandler implements DialogInterface.OnCancelListener {

	public final int kind;
	public final S_SetupDbs activity;

	public SetupDbsCancelHandler(final S_SetupDbs activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}


	@Override
	public final void onCancel(final DialogInterface dialog) {
		// every kind closes the setup screen
		this.activity.finish();
	}

}
