/*
 * Handles the upgrade screen's buttons, chosen by action. Action 0 reconnects billing with a
 * step-3 UpgradeCallback, 1 leaves the screen, and any other value shows the last server reply.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.HtmlViewerActivity;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final EngUpgradeActivity activity;

    public UpgradeClickListener(EngUpgradeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.billingClient.d(new UpgradeCallback(activity, 3));
            }
            case 1 -> {
                // While activity.paid is set, the screen stays open and a toast asks the user to
                // wait.
                if (activity.paid) {
                    Toast.makeText(activity,
                            "Please, wait!", Toast.LENGTH_LONG).show();
                } else {
                    activity.finish();
                }
            }
            default -> {
                Intent intent = new Intent(activity, HtmlViewerActivity.class);
                // networkInfo holds the last error text or failure message that UpgradeCallback
                // stored.
                intent.putExtra("html_content", activity.networkInfo);
                activity.startActivity(intent);
            }
        }
    }
}
