// Compile-only shim: AppLovin SDK AppLovinNativeAdImpl used by library code merged into MultiTask; no job runs through it.
package com.applovin.impl.sdk.nativeAd;

public final class AppLovinNativeAdImpl {
}
