// Stand-in for Play Billing's ProductDetails (not served here), under the name the app uses: a product
// the store sells, with its subscription offers.
package app.billing;

import java.util.List;

public final class ProductInfo {
    public final String productId;
    public final String title;
    public final List<SubscriptionOffer> subscriptionOffers;
    private final String packageName;

    public ProductInfo(String productId, String title, List<SubscriptionOffer> subscriptionOffers, String packageName) {
        this.productId = productId;
        this.title = title;
        this.subscriptionOffers = subscriptionOffers;
        this.packageName = packageName;
    }

    // The stand-in store sells subscriptions only, and a subscription has no one-time offer.
    public OneTimeOffer oneTimeOffer() {
        return null;
    }

    public String packageName() {
        return packageName;
    }

    public static final class OneTimeOffer {
        public String offerToken;
    }
}
