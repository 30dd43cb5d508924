// Compile-only shim: AppLovin's AppLovinAd, declared for MultiTask without behaviour.
package com.applovin.sdk;

public interface AppLovinAd {
}
