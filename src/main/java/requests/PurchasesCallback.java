package requests;

import app.billing.BillingResult;
import app.billing.Purchase;
import app.core.MultiListener;
import app.core.PreferenceStore;
import app.core.UpgradeCallback;
import app.tasks.TaskDispatcher;

import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.MyAudio;

import java.util.List;

/**
 * Answer of a subscription purchase query (billingtasks.BillingQuery fills purchases first).
 * Kind 4 (TaskDispatcher 6, target UpgradeCallback): a purchase found is kept and verified with the
 * licence server by TaskDispatcher 5; none ends with handler what 4. Kind 5 (TaskDispatcher 7 at
 * start, target the MultiListener of MyAudio): a purchase found only keeps its token for the upgrade
 * screen's verification.
 */
public final class PurchasesCallback {
    public final int kind;
    public final Object target;
    public List purchases;

    public PurchasesCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(BillingResult result) {
        boolean found = result.responseCode == 0 && purchases != null && !purchases.isEmpty();
        switch (kind) {
            case 4 -> {
                EngUpgradeActivity activity = ((UpgradeCallback) target).activity;
                if (!found) {
                    activity.handler.sendMessage(activity.handler.obtainMessage(4, ""));
                    return;
                }
                Purchase purchase = (Purchase) purchases.get(0);
                activity.prefs.putString("PurToken", purchase.purchaseToken);
                // UpgradeCallback step 2 moves it to "pur_org_json" once the server has verified it.
                activity.prefs.putString("org_json_dd_", purchase.originalJson);
                activity.paid = true;
                new Thread(new TaskDispatcher(5, activity)).start();
            }
            default -> {
                if (found) {
                    MyAudio myAudio = (MyAudio) ((MultiListener) target).target;
                    new PreferenceStore(myAudio).putString("PurToken", ((Purchase) purchases.get(0)).purchaseToken);
                }
            }
        }
    }
}
