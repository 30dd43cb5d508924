// Stand-in for Play Asset Delivery's internal getPackStates callback (not served here): gives the
// pack service the manager whose packs it reports.
package oblanex;

public final class ListingCallback {
    public final B0_2 manager;

    public ListingCallback(B0_2 manager) {
        this.manager = manager;
    }
}
