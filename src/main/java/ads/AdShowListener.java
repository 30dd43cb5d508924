/*
 * Turns interstitial ad events into work for InterstitialAdManager, and kind decides which events
 * act. Kind 13 reacts only to the end of a load, whether it succeeded or failed. Kind 14 reacts
 * only to the end of a show. After a show it runs the waiting Runnable and starts the next load.
 */
package ads;

import android.content.Context;

import app.core.AdapterRefresher;
import app.core.InterstitialAdManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Interstitial listener. Kind 13 listens to a load started by InterstitialAdManager.loadAd
 * (callback: the AdapterRefresher, may be null); kind 14 listens to a show started by
 * ScreenSlidePagerActivity (callback: the Runnable to run once the ad is gone).
 */
public final class AdShowListener implements MaxAdListener {

    public final InterstitialAdManager manager;
    public final Object callback;
    public final Context context;
    public final int kind;

    public AdShowListener(InterstitialAdManager manager, Object callback, Context context, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (kind == 13) {
            loadEnded();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (kind == 13) {
            loadEnded();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (kind == 14) {
            // Only an ad that was really hidden counts as shown; a display failure below runs the
            // same steps without this increment.
            manager.shownCount++;
            ((Runnable) callback).run();
            // The next load gets no AdapterRefresher, so when it ends it only clears the loading
            // flag.
            manager.loadAd(context, null);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (kind == 14) {
            ((Runnable) callback).run();
            manager.loadAd(context, null);
        }
    }

    /**
     * Success and failure both come here, so the manager's loading flag drops either way.
     */
    private void loadEnded() {
        manager.loading = false;
        // callback is null when loadAd was given null, as after a show; then no list is redrawn.
        if (callback != null) {
            ((AdapterRefresher) callback).refreshList();
        }
    }
}
