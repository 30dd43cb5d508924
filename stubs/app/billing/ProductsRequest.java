// Stand-in for Play Billing's QueryProductDetailsParams and its Builder (not served here), under the
// name the app uses: the products to look up.
package app.billing;

import app.collections.ProductQuery;

import java.util.ArrayList;
import java.util.List;

public final class ProductsRequest {
    public List<QueryParams> products;

    public ProductsRequest() {
    }

    public ProductsRequest(ProductsRequest builder) {
        this.products = new ArrayList<>(builder.products);
    }

    public void addProduct(ProductQuery query) {
        if (products == null) {
            products = new ArrayList<>();
        }
        products.addAll(query);
    }
}
