// Compile-only shim: AppLovin's MaxNativeAd, declared for DispatchClickListener without behaviour.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAd {
}
