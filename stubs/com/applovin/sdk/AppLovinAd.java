// Compile-only shim: AppLovin SDK AppLovinAd used by library code merged into MultiTask; no job runs through it.
package com.applovin.sdk;

public interface AppLovinAd {
}
