package app.core;

import com.welvodor.the_evidence_act.MenuMainActivity;

/**
 * Called by InterstitialAdManager once an interstitial load attempt ends (kind 0 from onCreate,
 * 1 from onRestart); both redraw the chapter list.
 */
public final class AdapterRefresher {

    public final MenuMainActivity activity;
    public final int kind;

    public AdapterRefresher(MenuMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void refreshList() {
        activity.menuAdapter.notifyDataSetChanged();
    }
}
