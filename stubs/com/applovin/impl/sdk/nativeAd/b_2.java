// Compile-only shim: an AppLovin SDK native ad class (its static lambda body), for the library code in MultiTask.
package com.applovin.impl.sdk.nativeAd;

public final class b_2 {
    public static void e(b_2 value, AppLovinNativeAdImpl ad) {
        throw new UnsupportedOperationException();
    }
}
