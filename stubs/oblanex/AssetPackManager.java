// Compile-only shim: a Play Asset Delivery internal pack manager used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

public final class AssetPackManager {
    public AssetPackManager(PackStateProvider states, ExtractorSession session, ChunkSink sink) {
    }
}
