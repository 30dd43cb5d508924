// Compile-only shim: Play Asset Delivery's internal pack store, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class AssetPackStore {
}
