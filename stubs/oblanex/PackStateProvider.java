// Compile-only shim: a Play Asset Delivery internal pack-state provider used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

import core.LazyProvider;

public final class PackStateProvider {
    public PackStateProvider(AssetPackStore store, LazyProvider service, AssetSessionStore sessions) {
    }
}
