// Stand-in for the AppLovin MAX SDK (not served here): a loaded ad. No ad is ever loaded here, and
// the app reads nothing from one.
package com.applovin.mediation;

public interface MaxAd {
}
