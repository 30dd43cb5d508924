// Compile-only shim: Play Asset Delivery's internal delegate, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class AssetPackDelegate {
    public AssetPackDelegate(PackStateProvider states, AssetPackStore store, DownloadRequestHandler handler) {
    }
}
