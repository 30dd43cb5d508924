// Stand-in for Play Billing's internal queryPurchases timeout runnable (not served here), under the name
// the app uses: tells the callback the service timed out, with no purchases.
package posting;

import app.tasks.LifecycleCheckCallbacks;
import billing.BillingClient;
import requests.PurchasesCallback;

import java.util.ArrayList;

public final class DelayedPost implements Runnable {
    public final BillingClient client;
    public final int kind;
    public final PurchasesCallback callback;

    public DelayedPost(BillingClient client, int kind, PurchasesCallback callback) {
        this.client = client;
        this.kind = kind;
        this.callback = callback;
    }

    // Compile-only: serves merged library code (TaskDispatcher case 0, androidx.core ActivityRecreator); no job runs through it.
    public DelayedPost(LifecycleCheckCallbacks callbacks, int kind, Object token) {
        this((BillingClient) null, kind, null);
    }

    @Override
    public void run() {
        callback.purchases = new ArrayList<>();
        callback.onResult(com.google.android.gms.internal.play_billing.w_2.e);
    }
}
