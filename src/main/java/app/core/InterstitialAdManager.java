package app.core;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.welvodor.the_evidence_act.MyAudio;

/**
 * Manages MaxInterstitialAd loading and availability.
 */
public final class InterstitialAdManager {

    public static InterstitialAdManager instance;

    public MaxInterstitialAd ad;
    public boolean loading;
    public int shownCount;

    /**
     * Created lazily on first call and then shared by every caller.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            InterstitialAdManager manager = new InterstitialAdManager();
            manager.loading = false;
            manager.shownCount = 0;
            instance = manager;
        }
        return instance;
    }

    public final boolean canShow() {
        // Once shownCount reaches adLimit this reports true even when no ad is ready.
        if (shownCount >= AppConfig.adLimit) {
            return true;
        }
        return ad != null && ad.isReady();
    }

    /**
     * Loads an interstitial ad unless one is already loading or ready;
     * in that case {@code callback.refreshList()} is called right away.
     */
    public final void loadAd(Context context, AdapterRefresher callback) {
        // A new ad is created only when none is loading and the current one is not ready.
        // Otherwise the callback runs at once.
        if (!loading && (ad == null || !ad.isReady())) {
            loading = true;
            ad = new MaxInterstitialAd(MyAudio.interstitialAdUnitId);
            // On this path the callback goes to the listener instead of being run here.
            ad.setListener(new ads.AdShowListener(this, callback, context, 13));
            ad.loadAd();
            return;
        }

        if (callback != null) {
            if (ad != null) {
                ad.isReady();
            }
            callback.refreshList();
        }
    }
}
