// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served here), under the name
// the app uses: the product to buy and the offer token chosen for it.
package app.billing;

import app.support.ParamsHolder;

public final class ProductParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductParams(ParamsHolder builder) {
        this.productInfo = builder.target;
        this.offerToken = builder.token;
    }
}
