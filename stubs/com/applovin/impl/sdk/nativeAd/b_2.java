// Compile-only shim: an AppLovin SDK native ad class (obfuscated b_2, its static lambda body) used by library code merged into MultiTask; no job runs through it.
package com.applovin.impl.sdk.nativeAd;

public final class b_2 {
    public static void e(b_2 value, AppLovinNativeAdImpl ad) {
        throw new UnsupportedOperationException();
    }
}
