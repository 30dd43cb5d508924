// Stand-in for Play Billing's BillingClientImpl (not served here), under the names the app calls. It
// connects at once; answers product queries with a monthly subscription offer priced from its table;
// finds no purchases unless a test has added one with addPurchase; and every purchase flow ends
// unpaid (user cancelled). launchedFlows counts the flows, for tests.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.billing.BillingListener;
import app.billing.BillingResult;
import app.billing.PricingPhase;
import app.billing.PricingPhases;
import app.billing.ProductInfo;
import app.billing.ProductsRequest;
import app.billing.Purchase;
import app.billing.PurchaseFlowParams;
import app.billing.QueryParams;
import app.billing.SubscriptionOffer;
import app.products.ProductListener;
import app.queries.ProductQueryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClient {
    // Price table of the stand-in store, by product type: it sells monthly subscriptions only.
    private static final Map<String, String> PRICES = Map.of("subs", "$1.99");
    // Purchases by product type. Only tests add to it.
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    public static volatile int launchedFlows;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean connected;

    public BillingClient(Context context) {
        this.context = context;
    }

    // For tests: the store then holds this purchase of the given product type ("subs").
    public static void addPurchase(String productType, Purchase purchase) {
        synchronized (PURCHASES) {
            PURCHASES.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
        }
    }

    // For tests: forget every purchase added with addPurchase.
    public static void clearPurchases() {
        synchronized (PURCHASES) {
            PURCHASES.clear();
        }
    }

    public List<Purchase> purchases(String productType) {
        synchronized (PURCHASES) {
            return new ArrayList<>(PURCHASES.getOrDefault(productType, Collections.emptyList()));
        }
    }

    // startConnection
    public void d(BillingListener listener) {
        handler.post(() -> {
            connected = true;
            listener.onBillingSetup(new BillingResult(0));
        });
    }

    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingResult currentResult() {
        return new BillingResult(connected ? 0 : -1);
    }

    public void logResult(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "call " + operation + " failed (" + reason + "): " + result.responseCode);
    }

    // Runs the task on the executor; when it has not finished after the timeout, cancels it and runs
    // onTimeout on the handler. Null when the task cannot be submitted.
    public static Future<?> submitWithTimeout(Callable<?> task, long timeoutMillis, Runnable onTimeout,
                                              Handler handler, ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    // queryProductDetailsAsync: one product for each requested id of a type the store sells.
    public void queryProductDetails(ProductsRequest request, ProductListener listener) {
        List<ProductInfo> found = new ArrayList<>();
        for (QueryParams product : request.products) {
            String price = PRICES.get(product.productType);
            if (price == null) {
                continue;
            }
            PricingPhases pricing = new PricingPhases(Collections.singletonList(new PricingPhase(price)));
            SubscriptionOffer offer = new SubscriptionOffer(UUID.randomUUID().toString(), pricing);
            found.add(new ProductInfo(product.productId, product.productId,
                    Collections.singletonList(offer), context.getPackageName()));
        }
        handler.post(() -> listener.onProductDetails(new ProductQueryResult(found)));
    }

    // The stand-in store takes no payment: every flow ends as cancelled by the user, changing nothing.
    public BillingResult launchBillingFlow(Activity activity, PurchaseFlowParams params) {
        launchedFlows++;
        return new BillingResult(1);
    }
}
