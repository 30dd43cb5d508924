/*
 * Click handler for EngInformationForm buttons, with action fixed per instance: 0 opens
 * UserLoginForm, 1 opens EngUpgradeActivity, 2 closes the form, and any other value opens a
 * browser view intent.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.the_evidence_act.EngInformationForm;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.UserLoginForm;

public final class EngNavClickListener implements View.OnClickListener {
    public final EngInformationForm form;
    public final int action;
    public EngNavClickListener(EngInformationForm form, int action) { this.action = action; this.form = form; }

    @Override
    public final void onClick(View v) {
        EngInformationForm form = this.form;
        Intent i;
        switch (action) {
            case 0:
                // Login
                i = new Intent();
                // Explicit intents start from the form, so no new-task flag is needed.
                i.setClass(form, UserLoginForm.class);
                form.startActivity(i);
                break;
            case 1:
                // Upgrade
                i = new Intent();
                i.setClass(form, EngUpgradeActivity.class);
                form.startActivity(i);
                break;
            case 2:
                // Back
                form.finish();
                break;
            default:
                // startActivity throws ActivityNotFoundException if no app handles this view
                // intent.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                form.startActivity(i);
        }
    }
}
