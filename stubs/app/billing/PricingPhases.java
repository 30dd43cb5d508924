// Stand-in for Play Billing's ProductDetails.PricingPhases (not served here): the phases of an offer.
package app.billing;

import java.util.List;

public final class PricingPhases {
    public final List<PricingPhase> phases;

    public PricingPhases(List<PricingPhase> phases) {
        this.phases = phases;
    }
}
