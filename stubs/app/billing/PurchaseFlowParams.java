// Stand-in for Play Billing's BillingFlowParams (not served here), under the name the app uses: what a
// purchase flow is launched with.
package app.billing;

import app.params.UpdateParams;

import java.util.List;

public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public List<Object> skuDetailsList;
    public boolean offerPersonalized;
    public List<ProductParams> productParamsList;
}
