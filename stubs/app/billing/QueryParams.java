// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served here), under the name the
// app uses: one product id and its type ("subs" or "inapp").
package app.billing;

public final class QueryParams {
    public final String productId;
    public final String productType;

    public QueryParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
