// Compile-only shim: AppLovin SDK MaxAdPlacer (its static lambda body) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
        throw new UnsupportedOperationException();
    }
}
