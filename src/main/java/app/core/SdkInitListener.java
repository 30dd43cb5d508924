/*
 * When AppLovin initialisation completes, asks the interstitial manager to load an ad and then
 * constructs an AppOpenManager with the same context.
 */
package app.core;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.welvodor.the_evidence_act.AppOpenManager;

/**
 * Listener fired when the AppLovin SDK finishes initialisation.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final InterstitialAdManager owner;
    public final Context context;

    public SdkInitListener(InterstitialAdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // With a null callback, loadAd refreshes no list if an ad is already loading or ready.
        owner.loadAd(context, null);
        new AppOpenManager(context);
    }
}
