// Compile-only shim: Play Asset Delivery's internal pack manager, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class AssetPackManager {
    public AssetPackManager(PackStateProvider states, ExtractorSession session, ChunkSink sink) {
    }
}
