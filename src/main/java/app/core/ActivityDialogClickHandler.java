/*
 * Button listener that either closes the screen owning a dialog or opens the login form, depending
 * on kind. Kinds 0, 1 and 4 expect a MessageHandler target whose target is an EPSE_Ads_Pad,
 * EPSE_Pad or S_SetupDbs. Any unlisted kind expects a MessageHandler whose target is a
 * UserLoginForm. All of these finish that screen on the negative button. Kind 2 does the same with
 * the activity held by a RegCodeClickListener. Kind 3 expects a MenuItemClickHandler owned by a
 * MenuMainActivity and starts UserLoginForm on the positive button.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.S_SetupDbs;
import com.welvodor.the_evidence_act.UserLoginForm;

public final class ActivityDialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;


	public ActivityDialogClickHandler(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// kind selects which screen the dialog belongs to; the negative button closes that screen
		switch (this.kind) {

			case 0:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						((EPSE_Ads_Pad)messageHandler.target).finish();
						return;
					default:
						return;
				}
			}
			case 1:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						((EPSE_Pad)messageHandler.target).finish();
						return;
					default:
						return;
				}
			}
			case 2:
			{
				// Kind 2 takes a RegCodeClickListener, so it closes its EnterRegCode.
				final RegCodeClickListener holder = (RegCodeClickListener)this.target;
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						holder.activity.finish();
						return;
					default:
						return;
				}
			}
			case 3:
			{
				final MenuItemClickHandler menuItemClickHandler = (MenuItemClickHandler)this.target;
				// Only the positive button acts here; negative or neutral returns without starting
				// anything.
				if (which == DialogInterface.BUTTON_POSITIVE)
				{
					final Intent userLoginForm = new Intent();
					// Extras are matched by key string, so both keys must be spelled exactly as
					// the receiving screen reads them.
					userLoginForm.putExtra("IsLogin", true);
					userLoginForm.putExtra("AutoLogin", true);
					// The owning MenuMainActivity is both the Context for setClass and the
					// activity that launches the login form.
					userLoginForm.setClass((MenuMainActivity)menuItemClickHandler.owner, UserLoginForm.class);
					((MenuMainActivity)menuItemClickHandler.owner).startActivity(userLoginForm);
					return;
				}
				return;
			}
			case 4:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						((S_SetupDbs)messageHandler.target).finish();
						return;
					default:
						return;
				}
			}
			// default also catches negative kinds and any kind above 4, and each of them is cast
			// as a UserLoginForm target.
			default:
			{
				final MessageHandler messageHandler = (MessageHandler)this.target;
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						((UserLoginForm)messageHandler.target).finish();
						return;
					default:
						return;
				}
			}
		}
	}

}
