// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (not served here), under the name
// the app uses: an offer token and the offer's pricing phases.
package app.billing;

public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricing;

    public SubscriptionOffer(String offerToken, PricingPhases pricing) {
        this.offerToken = offerToken;
        this.pricing = pricing;
    }
}
