// Compile-only shim: AppLovin SDK AppLovinNativeAdImpl, for the library code in MultiTask.
package com.applovin.impl.sdk.nativeAd;

public final class AppLovinNativeAdImpl {
}
