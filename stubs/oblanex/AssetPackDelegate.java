// Compile-only shim: Play Asset Delivery's internal delegate, declared for SwitchingProvider without behaviour.
package oblanex;

public final class AssetPackDelegate {
    public AssetPackDelegate(PackStateProvider states, AssetPackStore store, DownloadRequestHandler handler) {
    }
}
