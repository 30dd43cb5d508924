// Stand-in for Play Billing's BillingResult (not served here), under the name the app uses:
// the response code of one billing call (0 OK, 1 user cancelled, -1 disconnected, -3 timeout).
package app.billing;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
