/*
 * Handles clicks on InternetRegistrationForm according to the action code. 0 closes the form, 1
 * hides the offline section and collapses its height to zero, and any other value shows it again
 * at wrap-content size.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.welvodor.the_evidence_act.InternetRegistrationForm;
import com.welvodor.the_evidence_act.R;

public final class FormToggleClickListener implements View.OnClickListener {

    public final InternetRegistrationForm registrationForm;
    public final int action;

    public FormToggleClickListener(InternetRegistrationForm registrationForm, int action) {
        this.action = action;
        this.registrationForm = registrationForm;
    }

    @Override
    public final void onClick(View v) {
        InternetRegistrationForm form = registrationForm;
        switch (action) {
            case 0:
                form.finish();
                return;
            case 1:
                LinearLayout offlineForm = (LinearLayout) form.findViewById(R.id.offline_item_view);
                // INVISIBLE still reserves layout space, which is why the height is also forced to
                // 0 below.
                offlineForm.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = 0;
                offlineForm.setLayoutParams(params);
                offlineForm.getLayoutParams();
                return;
            default:
                LinearLayout offlineForm2 = (LinearLayout) form.findViewById(R.id.offline_item_view);
                offlineForm2.setVisibility(View.VISIBLE);
                // Fresh wrap-content params undo the zero height set by action 1.
                offlineForm2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                offlineForm2.getLayoutParams();
                return;
        }
    }
}
