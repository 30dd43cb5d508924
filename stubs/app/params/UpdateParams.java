// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served here), under the
// name the app uses: which old subscription a purchase replaces, if any.
package app.params;

public final class UpdateParams {
    public final int kind;
    public String oldToken;
    public int replacementMode;
    public String externalTransactionId;

    public UpdateParams(byte unused, int kind) {
        this.kind = kind;
    }
}
