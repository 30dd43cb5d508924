// Compile-only shim: Play Asset Delivery's internal pack-state provider, declared for SwitchingProvider without behaviour.
package oblanex;

import core.LazyProvider;

public final class PackStateProvider {
    public PackStateProvider(AssetPackStore store, LazyProvider service, AssetSessionStore sessions) {
    }
}
