// Stand-in for Play Asset Delivery's AssetPackManagerFactory (not served here).
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    public static AssetPackManager getInstance(Context context) {
        return new AssetPackManagerImpl(context.getApplicationContext());
    }
}
