// Stand-in for Play Billing's internal queryPurchases task (not served here), under the name the app
// uses: hands the client's purchases of one product type to the callback.
package billingtasks;

import billing.BillingClient;
import requests.PurchasesCallback;

import java.util.concurrent.Callable;

public final class BillingQuery implements Callable<Object> {
    public final BillingClient client;
    public final PurchasesCallback callback;
    public final String productType;

    public BillingQuery(BillingClient client, PurchasesCallback callback, String productType) {
        this.client = client;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() {
        callback.purchases = client.purchases(productType);
        callback.onResult(client.currentResult());
        return null;
    }
}
