// Stand-in for Play Billing's BillingClientStateListener (not served here), under the name the app uses.
package app.billing;

public interface BillingListener {
    void onBillingSetup(BillingResult billingResult);

    void onReset();
}
