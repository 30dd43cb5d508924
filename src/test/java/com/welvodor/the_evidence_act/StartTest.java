/*
 * Launches the splash activity through the Given helpers and checks what follows: which dialogs
 * appear, what the answers store, which files exist, and which activity is started next. One test
 * covers a first start with the notification prompt declined. The other covers a start after
 * setup, where the system permission request is answered by hand, an expired-licence flag is set,
 * and the expiry screen is tried in both modes.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.analytics.AccessControl;
import app.data.DataFolders;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher splash, the notification prompt, the bundled databases, the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns Given.texts for the dialog's whole window; the checks use contains, a substring
     * test, on that text.
     */
    static String texts(AlertDialog dialog) {
        return Given.texts(dialog.getWindow().getDecorView());
    }

    /**
     * Idles the main looper after the click, so effects the button posts (a new dialog, a started
     * activity) can be seen by the next assertion.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshStartAsksThenCopiesTheDatabasesAndOffersTheContentSetup() throws Exception {
        Context ctx = Given.app();
        S_SplashActivity splash = Given.launch(S_SplashActivity.class, new Intent());
        assertTrue(Given.texts(splash.getWindow().getDecorView()).contains(ctx.getString(R.string.app_name_Eng)));
        AlertDialog prompt = (AlertDialog) Given.dialog();
        assertTrue(texts(prompt).contains("allow notifications"));

        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Yes", AccessControl.getValue(ctx, "do_not_notify"));
        // The setup dialog comes after the prompt is gone, so the wait needs a different dialog
        // that is also showing.
        Given.waitFor(() -> Given.dialog() != prompt && Given.dialog().isShowing());
        AlertDialog setup = (AlertDialog) Given.dialog();
        assertTrue(texts(setup).contains("The law content must be set up before its first use."));
        // File.length() gives 0 for a missing file, so this checks both presence and content. The
        // paths are joined by plain concatenation, which works only if each folder string ends
        // with a separator.
        for (String db : new String[]{"TheEvidenceAct_Eng.db", "TheEvidenceAct_Uni.db", "TheAmended.db", "TheDirectives.db"}) {
            assertTrue(db, new File(DataFolders.getDatabaseFolder(ctx) + db).length() > 0);
        }
        assertTrue(new File(DataFolders.getUserDataFolder(ctx) + "User.db").length() > 0);

        click(setup, DialogInterface.BUTTON_POSITIVE);
        // Accepting the setup leads to EPSE_Ads_Pad, and the splash closes itself rather than
        // staying in the back stack.
        assertEquals(EPSE_Ads_Pad.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void setUpStartOpensTheMenuOrTheExpiryScreenAndKeepsUserData() throws Exception {
        Context ctx = Given.app();
        Given.contentSetUp();
        File user = new File(DataFolders.getUserDataFolder(ctx) + "User.db");
        // Known bytes are written to User.db so the last check of this part can prove the start
        // left user data untouched.
        Files.write(user.toPath(), "my notes".getBytes());

        // "Allow": the system asks, and the answer (whatever it is) lets the start go on.
        S_SplashActivity splash = Given.launch(S_SplashActivity.class, new Intent());
        // Robolectric records the permission request but gives no answer, so the test checks the
        // request and then calls onRequestPermissionsResult itself with a denial.
        click((AlertDialog) Given.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The request code passed here must equal the one the splash checks in its handler.
        splash.onRequestPermissionsResult(2017, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        Given.waitFor(splash::isFinishing);
        assertEquals(MenuMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("my notes", new String(Files.readAllBytes(user.toPath())));

        // An expired phone licence (left by the login) shows the expiry screen instead.
        AccessControl.logEvent(ctx, "do_not_notify", "Yes");
        AccessControl.logEvent(ctx, "PhoneExpire", "ON");
        S_SplashActivity again = Given.launch(S_SplashActivity.class, new Intent());
        Given.waitFor(again::isFinishing);
        Activity expire = Given.next(again);
        assertTrue(expire instanceof PhoneExpireScreen);
        assertTrue(Given.texts(expire.getWindow().getDecorView()).contains("has expired"));
        expire.findViewById(R.id.expire_button).performClick();
        assertEquals(MenuMainActivity.class.getName(), shadowOf(expire).getNextStartedActivity().getComponent().getClassName());
        assertTrue(expire.isFinishing());

        // Opened by the login, its button only closes it.
        PhoneExpireScreen fromLogin = Given.launch(PhoneExpireScreen.class, new Intent().putExtra("mode", "Login"));
        fromLogin.findViewById(R.id.expire_button).performClick();
        assertTrue(fromLogin.isFinishing());
        assertNull(shadowOf(fromLogin).getNextStartedActivity());
    }
}
