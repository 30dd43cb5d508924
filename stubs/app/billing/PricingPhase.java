// Stand-in for Play Billing's ProductDetails.PricingPhase (not served here), under the name the app
// uses: the price of one phase as the store shows it.
package app.billing;

public final class PricingPhase {
    public final String formattedPrice;

    public PricingPhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
