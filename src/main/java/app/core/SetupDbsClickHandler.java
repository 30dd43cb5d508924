/*
 * Button listener for dialogs shown by one S_SetupDbs screen. Pressing the negative button
 * finishes that screen, while the positive or neutral button returns and leaves it open.
 */
package app.core;

import android.content.DialogInterface;

import com.welvodor.the_evidence_act.S_SetupDbs;

public final class SetupDbsClickHandler implements DialogInterface.OnClickListener {

	public final int kind;
	public final S_SetupDbs activity;

	public SetupDbsClickHandler(final S_SetupDbs activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}


	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Cases 0, 1 and default run identical code, so changing one kind's behaviour means
		// editing only its own branch.
		switch (this.kind) {

			case 0:
			{
				switch (which) {
					// BUTTON_POSITIVE and BUTTON_NEUTRAL fall through to default and return.
					case DialogInterface.BUTTON_NEGATIVE:
						this.activity.finish();
						return;
					default:
						return;
				}
			}
			case 1:
			{
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						this.activity.finish();
						return;
					default:
						return;
				}
			}
			default:
			{
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						this.activity.finish();
						return;
					default:
						return;
				}
			}
		}
	}

}
