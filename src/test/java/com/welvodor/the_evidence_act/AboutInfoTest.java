package com.welvodor.the_evidence_act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.analytics.AccessControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutInfoTest {

    /** Opens the button's list dialog, picks the entry and returns the rows as the user read them. */
    static String choose(View button, int entry) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) Given.dialog();
        ListView list = dialog.getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.append(Given.texts(list.getAdapter().getView(i, null, list)));
        shadowOf(dialog).clickOnItem(entry);
        return rows.toString();
    }

    static String clip() {
        return ((ClipboardManager) Given.app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static <T> T open(MenuMainActivity menu, int entry) {
        menu.fab.performClick();
        shadowOf((AlertDialog) Given.dialog()).clickOnItem(entry);
        @SuppressWarnings("unchecked") T next = (T) Given.next(menu);
        return next;
    }

    /** About from the menu: its contact list and what each entry does. */
    @Test
    public void aboutListsContactsAndEachEntrySendsItsIntent() throws Exception {
        AboutUs about = open(RemoteConfigAdsTest.menu(), 3);
        View play = about.findViewById(R.id.auio);
        assertEquals("Visit Northwind App Store\ncontact@example.com\nwww.example.com\n", choose(play, 0));
        Intent store = SettingTest.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", store.getDataString());
        choose(play, 1);
        assertEquals("contact@example.com", clip());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        assertNull(SettingTest.started());
        choose(play, 2);
        assertEquals("https://www.example.com", SettingTest.started().getDataString());
        about.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_right_image).performClick();
        assertTrue(about.isFinishing());
    }

    /** Info from the menu: its texts, share list, links and buttons, each with the intent the code builds. */
    @Test
    public void infoListsItsEntriesAndEachSendsItsIntent() throws Exception {
        EngInformationForm info = open(RemoteConfigAdsTest.menu(), 4);
        String texts = Given.texts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains(info.getString(R.string.form_title_english)));
        assertTrue(texts, texts.contains("v " + info.versionName));
        assertEquals(info.getString(R.string.form_footerTitle_english), info.footerView.getText().toString());
        assertEquals(View.VISIBLE, info.adContainer.getVisibility());

        View share = info.findViewById(R.id.share_to_social);
        assertEquals("contact@example.com\nTelegram\nViber\n", choose(share, 0));
        assertEquals("contact@example.com", clip());
        assertNull(SettingTest.started());
        choose(share, 1);
        assertEquals("https://t.me/ExampleContact", SettingTest.started().getDataString());
        choose(share, 2);
        assertEquals("viber://contact?number=%2B10000000000", SettingTest.started().getDataString());

        info.findViewById(R.id.eulalink).performClick();
        Intent site = SettingTest.started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://store.example/apps", site.getDataString());
        info.findViewById(R.id.pplink).performClick();
        assertEquals(AboutUs.class.getName(), SettingTest.started().getComponent().getClassName());
        info.findViewById(R.id.setting).performClick();
        assertEquals(EngUpgradeActivity.class.getName(), SettingTest.started().getComponent().getClassName());
        info.findViewById(R.id.social).performClick();
        assertEquals(Intent.ACTION_VIEW, SettingTest.started().getAction());
        assertNotEquals(View.VISIBLE, info.infoButton.getVisibility());
        info.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_right_image).performClick();
        assertTrue(info.isFinishing());
    }

    /** Info's branches: registered shows the login entry, paid hides the ads, no Viber app gives a message. */
    @Test
    public void infoFollowsRegistrationPaidStateAndMissingViber() throws Exception {
        Given.contentSetUp();
        AccessControl.logEvent(Given.app(), Given.app().getPackageName() + "_reg", "Done");
        Given.licensed();
        EngInformationForm info = Given.launch(EngInformationForm.class, null);
        assertEquals(View.VISIBLE, info.infoButton.getVisibility());
        info.infoButton.performClick();
        assertEquals(UserLoginForm.class.getName(), SettingTest.started().getComponent().getClassName());
        assertEquals(View.GONE, info.adContainer.getVisibility());
        assertEquals(info.getString(R.string.form_footer_english), info.footerView.getText().toString());

        shadowOf((Application) Given.app()).checkActivities(true);
        choose(info.findViewById(R.id.share_to_social), 2);
        assertEquals("Sorry! Viber is not installed.", ShadowToast.getTextOfLatestToast());
    }
}
