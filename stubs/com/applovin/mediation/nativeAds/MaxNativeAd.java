// Compile-only shim: AppLovin SDK MaxNativeAd used by library code merged into DispatchClickListener; no job runs through it.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAd {
}
