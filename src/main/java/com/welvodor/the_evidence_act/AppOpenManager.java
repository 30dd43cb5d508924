/*
 * Loads an AppLovin MAX app-open ad when constructed and shows it when the whole process comes
 * back to the foreground. The constructor registers this object with ProcessLifecycleOwner, so
 * onStart runs on each process start. It also registers it as the ad's listener, so closing the ad
 * or failing to display it triggers a reload. A show needs a ready ad and MyAudio.appOpenAdAllowed
 * set. Each show clears that flag, so other code has to set it again before the next ad can
 * appear.
 */
package com.welvodor.the_evidence_act;

import app.core.AppConfig;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

public class AppOpenManager implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    /**
     * Counts closed ads only. onStart compares it with AppConfig.adLimit.
     */
    public int adHiddenCount = 0;

    public AppOpenManager(Context context) {
        // Observes the process lifecycle rather than one activity, so ON_START arrives only when
        // the app as a whole becomes visible, not on every screen change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAd = new MaxAppOpenAd(context.getResources().getString(R.string.app_open_id));
        appOpenAd.setListener(this);
        // Loading starts at once, so an ad may already be ready at the first onStart.
        appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows at most AppConfig.adLimit ads per instance, because adHiddenCount rises only
        // when an ad closes. With a limit of 2, nothing more is shown or loaded after two closed
        // ads.
        if (appOpenAd != null && adHiddenCount < AppConfig.adLimit) {
            // When no ad is ready, a load is requested instead, and a show can only happen on a
            // later ON_START.
            if (appOpenAd.isReady()) {
                if (MyAudio.appOpenAdAllowed) {
                    // The flag is cleared before showing, so a second ON_START during the same
                    // permission cannot show another ad.
                    MyAudio.appOpenAdAllowed = false;
                    appOpenAd.showAd();
                }
            } else
                appOpenAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // A closed ad cannot be shown again, so a new one is loaded before the close is counted.
        appOpenAd.loadAd();
        adHiddenCount++;
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A failed display does not count toward AppConfig.adLimit. It only triggers a reload.
        appOpenAd.loadAd();
    }
}
