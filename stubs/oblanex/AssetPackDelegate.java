// Compile-only shim: a Play Asset Delivery internal delegate used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

public final class AssetPackDelegate {
    public AssetPackDelegate(PackStateProvider states, AssetPackStore store, DownloadRequestHandler handler) {
    }
}
