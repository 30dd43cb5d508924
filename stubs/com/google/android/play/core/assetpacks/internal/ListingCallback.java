// Stand-in for Play Asset Delivery's internal getPackStates callback (not served here): gives the
// pack service the manager whose packs it reports.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.play.core.assetpacks.AssetPackManagerImpl;

public final class ListingCallback {
    public final AssetPackManagerImpl manager;

    public ListingCallback(AssetPackManagerImpl manager) {
        this.manager = manager;
    }
}
