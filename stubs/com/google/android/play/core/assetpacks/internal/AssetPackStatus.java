// Compile-only shim: Play Asset Delivery's internal pack-status event, the base of TransferStatus,
// declared without behaviour.
package com.google.android.play.core.assetpacks.internal;

public class AssetPackStatus {
    public AssetPackStatus(int state, String packId) {
    }
}
