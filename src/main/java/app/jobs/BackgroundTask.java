/*
 * Runs billing work on a thread of its own. The subscription query is built here, and its result
 * goes to a MultiListener that holds the UpgradeCallback through an OwnerRef.
 */
package app.jobs;

import app.billing.ProductsRequest;
import app.billing.QueryParams;
import app.collections.ProductQuery;
import app.core.AppConfig;
import app.core.MultiListener;
import app.core.UpgradeCallback;
import app.requests.QueryBuilder;
import app.support.OwnerRef;

/**
 * Work started off the UI thread. Kind 16 (UpgradeCallback's purchase step): queries the
 * subscription product as MultiTask 8 does; MultiListener's default onProductDetails then launches
 * the purchase flow.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * For kind 16, target must be an UpgradeCallback, because run casts it.
     */
    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 16 is handled; any other kind makes run do nothing.
        switch (kind) {
            case 16 -> {
                UpgradeCallback upgradeCallback = (UpgradeCallback) target;
                QueryBuilder queryBuilder = new QueryBuilder(4);
                queryBuilder.productId = AppConfig.storeName;
                queryBuilder.productType = "subs";
                QueryParams queryParams = queryBuilder.build();
                ProductsRequest productsRequest = new ProductsRequest();
                productsRequest.addProduct(new ProductQuery(queryParams));
                // The one-product request is copied into a new ProductsRequest before it is
                // queried, and the result arrives at MultiListener 16.
                upgradeCallback.activity.billingClient.queryProductDetails(new ProductsRequest(productsRequest),
                        new MultiListener(16, new OwnerRef(upgradeCallback)));
            }
        }
    }
}
