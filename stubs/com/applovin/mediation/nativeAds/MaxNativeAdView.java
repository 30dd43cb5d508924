// Compile-only shim: AppLovin's MaxNativeAdView (its static lambda bodies), declared for
// TaskDispatcher and DispatchClickListener without behaviour.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
        throw new UnsupportedOperationException();
    }

    public static void c(MaxNativeAdView view) {
        throw new UnsupportedOperationException();
    }
}
