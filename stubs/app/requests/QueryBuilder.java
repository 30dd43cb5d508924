// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (not served here), under the
// name the app uses.
package app.requests;

import app.billing.QueryParams;

public final class QueryBuilder {
    public final int kind;
    public String productId;
    public String productType;

    public QueryBuilder(int kind) {
        this.kind = kind;
    }

    public QueryParams build() {
        return new QueryParams(productId, productType);
    }
}
