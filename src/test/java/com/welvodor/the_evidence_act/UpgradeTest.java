/*
 * Tests the upgrade screen and the start purchase check against a LicenceServer on a local port.
 * Before each test the server is started and its address is put in api.server. After each test the
 * server is stopped and BillingClient's purchases are cleared, because they are kept on the class
 * and would otherwise carry into the next test. server.requests lists the paths the app asked for,
 * which lets tests prove that a call was made or never sent.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.analytics.AccessControl;
import app.billing.Purchase;
import app.core.MultiListener;
import app.core.PreferenceStore;

import billing.BillingClient;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stand.LicenceServer;

/** Job 12: subscription price, purchase, the purchase check at start, the server text view. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server with an empty
     * request list.
     */
    final LicenceServer server = new LicenceServer();

    @Before
    public void start() throws Exception {
        System.setProperty("api.server", server.start().replaceAll("/$", ""));
    }

    @After
    public void stop() {
        server.stop();
        BillingClient.clearPurchases();
    }

    static EngUpgradeActivity upgrade() {
        return Given.launch(EngUpgradeActivity.class, new Intent(Given.app(), EngUpgradeActivity.class));
    }

    static String status(EngUpgradeActivity up) {
        return up.statusText.getText().toString();
    }

    /** Lets the app's threads finish work that shows nothing. */
    static void settle() throws Exception {
        // The condition becomes true only with time, so this waits about 700 ms through
        // Given.waitFor whatever the app does.
        long end = System.currentTimeMillis() + 700;
        Given.waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Being unpaid requires both marks to be false: the licence and the is_play_purchase flag.
     */
    static void unpaid() {
        assertFalse(AccessControl.isLicensed(Given.app()));
        assertFalse(new PreferenceStore(Given.app()).getBoolean("is_play_purchase"));
    }

    @Test
    public void priceBuyAndServerTextFromInfoScreen() throws Exception {
        EngInformationForm info = Given.launch(EngInformationForm.class, new Intent(Given.app(), EngInformationForm.class));
        Given.click(info.findViewById(R.id.setting));
        EngUpgradeActivity up = (EngUpgradeActivity) Given.next(info);
        // The app keys are asked for at opening; the refusal is shown and kept for the details view.
        Given.waitFor(() -> status(up).equals("Invalid Request") && up.detailsLink.isShown());
        // The opening sends exactly one request, and this list comparison would fail on any other
        // request, including a repeated one.
        assertEquals(List.of("/api/AppSeller/GetFirstAppData"), server.requests);

        Given.click(up.purchaseButton);
        Given.waitFor(() -> up.buyButton.isShown());
        assertEquals("Price: $1.99", up.priceText.getText().toString());
        // Zeroed before the click so the wait counts only this buy. No purchase is added, so the
        // screen stays unpaid afterwards.
        BillingClient.launchedFlows = 0;
        Given.click(up.buyButton);
        Given.waitFor(() -> BillingClient.launchedFlows == 1);
        unpaid();
        assertFalse(up.paid);

        Given.click(up.detailsLink);
        HtmlViewerActivity details = (HtmlViewerActivity) Given.next(up);
        assertEquals("Invalid Request", ((TextView) details.findViewById(R.id.html_text)).getText().toString());
        Given.click(up.findViewById(R.id.upgrade_close_btn));
        assertTrue(up.isFinishing());
    }

    @Test
    public void startCheckFindsNoPurchaseAndAPurchaseOnlyKeepsItsToken() throws Exception {
        MyAudio app = (MyAudio) Given.app();
        settle();
        PreferenceStore store = new PreferenceStore(app);
        assertNull(store.getString("PurToken"));
        unpaid();

        BillingClient.addPurchase("subs", new Purchase("{\"purchaseToken\":\"tok-1\"}"));
        // After a subscription purchase is added, calling d with a MultiListener of 5 must store
        // the purchase token under PurToken while leaving the app unpaid and sending no request.
        app.billingClient.d(new MultiListener(5, app));
        Given.waitFor(() -> "tok-1".equals(store.getString("PurToken")));
        settle();
        unpaid();
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void purchaseFoundOnUpgradeScreenEndsWithoutTheServerKey() throws Exception {
        PreferenceStore store = new PreferenceStore(Given.app());
        store.putBytes("app_for", "key".getBytes());
        BillingClient.addPurchase("subs", new Purchase("{\"purchaseToken\":\"tok-2\"}"));
        // The verification reads the server key under a blanked name that no step writes: it is not sent.
        EngUpgradeActivity up = upgrade();
        Given.waitFor(() -> status(up).equals("Please, try again!"));
        assertTrue(server.requests.isEmpty());
        assertFalse(up.paid);
        unpaid();
    }

    @Test
    public void backWaitsWhileAPurchaseIsVerified() throws Exception {
        EngUpgradeActivity up = upgrade();
        // BackPressHandler kind 0 is the screen's back callback: it holds the screen while paid.
        up.paid = true;
        up.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(up.isFinishing());
        assertEquals("Please, wait!", ShadowToast.getTextOfLatestToast());
        up.paid = false;
        up.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(up.isFinishing());
    }
}
