package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.core.AppConfig;
import app.core.InterstitialAdManager;
import app.core.PreferenceStore;
import app.core.TaskCompletionHandler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigAdsTest {

    static MenuMainActivity menu() throws Exception {
        Given.contentSetUp();
        AppConfig.adLimit = -1;
        AppConfig.storeName = AppConfig.contactEmail = AppConfig.contactWebsite = AppConfig.moreAppsUrl = "";
        InterstitialAdManager.instance = null;
        MenuMainActivity menu = Given.launch(MenuMainActivity.class, null);
        Given.waitFor(() -> AppConfig.adLimit != -1);
        return menu;
    }

    /** The show count and the remote values stay in statics: leave them as a fresh start has them. */
    @After
    public void reset() {
        InterstitialAdManager.instance = null;
        AppConfig.adLimit = 2;
        AppConfig.contactEmail = AppConfig.contactWebsite = "";
    }

    /** The menu loads the remote-config defaults into AppConfig; with no-fill ads the menu and reader work. */
    @Test
    public void menuLoadsRemoteDefaultsAndWorksWithNoFillAds() throws Exception {
        MenuMainActivity menu = menu();
        assertEquals(2, AppConfig.adLimit);
        assertEquals("the_evidence_act_1", AppConfig.storeName);
        assertEquals("contact@example.com", AppConfig.contactEmail);
        assertEquals("https://www.example.com", AppConfig.contactWebsite);
        assertEquals("https://store.example/apps", AppConfig.moreAppsUrl);

        // The interstitial's load ended with no fill: the manager may load again, and the list is shown.
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        assertNotNull(ads.ad);
        assertFalse(ads.loading);
        assertFalse(ads.canShow());
        assertTrue(Given.texts(menu.menuList).contains("Chapter I"));

        ScreenSlidePagerActivity reader = SettingTest.reader();
        assertEquals(View.GONE, reader.adContainer.getVisibility());
        assertNotNull(SettingTest.findText(reader.viewPager, "This Act may be called"));
    }

    /** A realtime update activates the fetched values and the menu's handler reloads the ad limit. */
    @Test
    public void realtimeUpdateReloadsTheAdLimit() throws Exception {
        menu();
        FirebaseRemoteConfig config = MenuMainActivity.remoteConfig;
        ConfigContainer.Builder fetched = ConfigContainer.newBuilder();
        fetched.builderConfigsJson = new JSONObject().put("the_evidence_act_ads", 5).put("ebz_app_store_email", "desk@example.org");
        config.fetchHandler.fetchedConfigsCache.put(fetched.build());
        for (ConfigUpdateListener listener : config.configRealtimeHandler.listeners.toArray(new ConfigUpdateListener[0])) {
            listener.onUpdate(new ConfigUpdate(Collections.singleton("the_evidence_act_ads")));
        }
        Given.waitFor(() -> AppConfig.adLimit == 5);
        assertEquals("desk@example.org", AppConfig.contactEmail);
        assertEquals("https://www.example.com", AppConfig.contactWebsite);
    }

    /** A menu that is gone takes its realtime listener with it; the live menu's stays. */
    @Test
    public void destroyedMenuLeavesNoRealtimeListener() throws Exception {
        Given.contentSetUp();
        ActivityController<MenuMainActivity> old = Robolectric.buildActivity(MenuMainActivity.class).setup();
        MenuMainActivity live = Given.launch(MenuMainActivity.class, null);
        old.pause().stop().destroy();
        ConfigUpdateListener[] listeners = MenuMainActivity.remoteConfig.configRealtimeHandler.listeners.toArray(new ConfigUpdateListener[0]);
        assertEquals(1, listeners.length);
        assertSame(live, ((TaskCompletionHandler) listeners[0]).target);
    }

    /** ad_qualify: not granted while the show limit is not reached and no ad filled; granted once it is, which unlocks Directives. */
    @Test
    public void adQualifyFollowsTheShowLimit() throws Exception {
        menu();
        PreferenceStore store = new PreferenceStore(Given.app());
        SettingTest.reader();
        assertFalse(store.getBoolean("ad_qualify"));
        MenuDirectivesActivity directives = Given.launch(MenuDirectivesActivity.class, null);
        ListView list = directives.findViewById(R.id.menu_listview_id);
        list.performItemClick(null, 0, 0);
        assertEquals(directives.getString(R.string.ad_waiting_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) Given.app()).getNextStartedActivity());

        // What two watched interstitials leave behind: the show count at the limit.
        InterstitialAdManager.getInstance().shownCount = AppConfig.adLimit;
        SettingTest.reader();
        assertTrue(store.getBoolean("ad_qualify"));
        list.performItemClick(null, 0, 0);
        assertEquals(Unit_1.class.getName(), shadowOf((Application) Given.app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app-open manager hears the process start through its generated adapter, asks for an ad and shows none. */
    @Test
    public void appOpenManagerIsCalledOnStartAndShowsNothing() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        menu();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        AppOpenManager manager = null;
        Iterable<Map.Entry<Object, Object>> observers = ReflectionHelpers.getField(process, "observerMap");
        for (Map.Entry<Object, Object> entry : observers) {
            if (entry.getKey() instanceof AppOpenManager) manager = (AppOpenManager) entry.getKey();
        }
        assertNotNull(manager);
        final int[] loads = new int[1], shows = new int[1];
        manager.appOpenAd.setListener(new MaxAdListener() {
            public void onAdLoaded(MaxAd ad) { }
            public void onAdLoadFailed(String unit, MaxError error) { loads[0]++; }
            public void onAdDisplayed(MaxAd ad) { shows[0]++; }
            public void onAdHidden(MaxAd ad) { }
            public void onAdClicked(MaxAd ad) { }
            public void onAdDisplayFailed(MaxAd ad, MaxError error) { shows[0]++; }
        });

        backAndForth(process);
        assertEquals(1, loads[0]);
        assertEquals(0, shows[0]);
        assertTrue(MyAudio.appOpenAdAllowed);
        // After as many closed ads as the limit allows, a start asks for nothing more.
        manager.adHiddenCount = AppConfig.adLimit;
        backAndForth(process);
        assertEquals(1, loads[0]);
    }

    /** The app goes to the background and comes back. */
    static void backAndForth(LifecycleRegistry process) {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
