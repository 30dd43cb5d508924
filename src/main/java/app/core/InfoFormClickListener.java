/*
 * Click handler for EngInformationForm: action 0 opens AppConfig.moreAppsUrl through a view
 * intent, and any other action opens the AboutUs screen.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.the_evidence_act.AboutUs;
import com.welvodor.the_evidence_act.EngInformationForm;

public final class InfoFormClickListener implements View.OnClickListener {
    public final EngInformationForm form;
    public final int action;
    public InfoFormClickListener(EngInformationForm form, int action) { this.action = action; this.form = form; }

    @Override
    public final void onClick(View v) {
        EngInformationForm form = this.form;
        Intent i;
        switch (action) {
            case 0:
                // Open Law Website in default browser
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppsUrl));
                form.startActivity(i);
                break;
            default:
                // Show the About screen
                i = new Intent(form.getBaseContext(), AboutUs.class);
                form.startActivity(i);
        }
    }
}
