// Compile-only shim: Play Asset Delivery's internal pack store, declared for SwitchingProvider without behaviour.
package oblanex;

public final class AssetPackStore {
}
