// Stand-in for Play Billing's ProductDetailsResponseListener (not served here), under the name the app uses.
package app.products;

import app.queries.ProductQueryResult;

public interface ProductListener {
    void onProductDetails(ProductQueryResult queryResult);
}
