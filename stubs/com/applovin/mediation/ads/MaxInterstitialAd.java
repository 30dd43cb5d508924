// Stand-in for the AppLovin MAX SDK (not served here): an interstitial ad. It fails as the app-open
// ad does: every load with no fill (204), and a show as not ready (-24).
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends MaxAppOpenAd {

    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public void showAd(Activity activity) {
        showAd();
    }
}
