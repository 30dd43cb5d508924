// Compile-only shim: AppLovin SDK AppLovinAdapterAdViewListener (its static lambda body) used by library code merged into MultiTask; no job runs through it.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public final class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        throw new UnsupportedOperationException();
    }
}
