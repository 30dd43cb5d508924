// Stand-in for the AppLovin MAX SDK (not served here): the configuration handed to
// SdkInitializationListener once the SDK is initialised. The app reads nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
