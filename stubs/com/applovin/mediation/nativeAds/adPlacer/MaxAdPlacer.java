// Compile-only shim: AppLovin's MaxAdPlacer (its static lambda body), declared for TaskDispatcher without behaviour.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
        throw new UnsupportedOperationException();
    }
}
