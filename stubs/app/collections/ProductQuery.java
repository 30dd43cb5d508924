// Stand-in for Play Billing's one-element ImmutableList of QueryProductDetailsParams.Product (not served
// here), under the name the app uses: the product list handed to the query builder.
package app.collections;

import app.billing.QueryParams;

public final class ProductQuery extends ImmutableListBase<QueryParams> {
    public final QueryParams product;

    public ProductQuery(QueryParams product) {
        this.product = product;
    }

    @Override
    public QueryParams get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return product;
    }

    @Override
    public int size() {
        return 1;
    }
}
