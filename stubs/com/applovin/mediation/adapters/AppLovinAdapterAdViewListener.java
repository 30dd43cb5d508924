// Compile-only shim: AppLovin's AppLovinAdapterAdViewListener (its static lambda body), declared for MultiTask without behaviour.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public final class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        throw new UnsupportedOperationException();
    }
}
