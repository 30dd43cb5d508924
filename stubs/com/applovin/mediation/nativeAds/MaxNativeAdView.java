// Compile-only shim: AppLovin SDK MaxNativeAdView (its static lambda bodies) used by library code merged into TaskDispatcher and DispatchClickListener; no job runs through it.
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
