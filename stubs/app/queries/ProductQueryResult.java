// Stand-in for Play Billing's QueryProductDetailsResult (not served here), under the name the app uses:
// the products the store found.
package app.queries;

import app.billing.ProductInfo;

import java.util.List;

public final class ProductQueryResult {
    public final List<ProductInfo> details;

    public ProductQueryResult(List<ProductInfo> details) {
        this.details = details;
    }
}
