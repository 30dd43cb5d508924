// Compile-only shim: Play Asset Delivery's internal pack-state provider, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class PackStateProvider {
    public PackStateProvider(AssetPackStore store, LazyProvider service, AssetSessionStore sessions) {
    }
}
