// Stand-in for the AppLovin MAX SDK (not served here): a banner view (a FrameLayout on the
// application context that AppLovinSdk.getInstance(Context) received). No ad network is reachable,
// so every load fails with no fill (onAdLoadFailed(unit, 204 "No Fill") on the main looper) and the
// view stays empty.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {

    public final String adUnitId;
    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId) {
        super(AppLovinSdk.instance.context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    // Releases the banner: a load still under way reports to no listener.
    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
                }
            }
        });
    }
}
