/*
 * Robolectric tests for the user login, internet registration, registration-code and reviewer
 * login screens, run against a local LicenceServer that records each request path. @Before points
 * the "api.server" property at that server, and @After stops it. The tests check the status texts,
 * toasts and dialogs, which requests reached the server, and that AccessControl's licensed and
 * registered flags stay false. The device-reply test bypasses the network: it feeds built OkHttp
 * responses straight to a MultiListener.
 */
package com.welvodor.the_evidence_act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.AccessControl;
import app.core.MultiListener;
import app.core.PreferenceStore;

import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stand.LicenceServer;

/** Job 11: user login, internet registration, reviewer login, registration code, the expiry reply. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server and an empty
     * request list.
     */
    final LicenceServer server = new LicenceServer();

    @Before
    public void start() throws Exception {
        // Strips a trailing "/" from the server's base address, so app paths starting with "/api/"
        // join without a double slash.
        System.setProperty("api.server", server.start().replaceAll("/$", ""));
    }

    @After
    public void stop() {
        server.stop();
    }

    static UserLoginForm loginForm() {
        return Given.launch(UserLoginForm.class, new Intent(Given.app(), UserLoginForm.class).putExtra("IsLogin", true));
    }

    static void clickChapter(MenuMainActivity menu, int position) {
        ListView list = menu.findViewById(R.id.menu_listview_id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedChapterAsksForTheLoginAndOpensOnceLicensed() throws Exception {
        Given.contentSetUp();
        PreferenceStore store = new PreferenceStore(Given.app());
        // Stored credentials alone do not unlock a locked chapter.
        store.putString("user_name", "reader@example.org");
        store.putString("user_password", "secret");
        MenuMainActivity menu = Given.launch(MenuMainActivity.class, new Intent(Given.app(), MenuMainActivity.class));

        // Position 2 is the third chapter, the locked one.
        clickChapter(menu, 2);
        AlertDialog ask = (AlertDialog) Given.dialog();
        assertEquals("Please login to read this chapter.", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts UserLoginForm, which Given.next then launches.
        Given.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        UserLoginForm form = (UserLoginForm) Given.next(menu);

        // The login reads the server key under a blanked name that no step writes: it is not sent.
        Given.waitFor(() -> form.statusText.getText().toString().equals("Please, try again!"));
        // The failed login sent no request to the server.
        assertTrue(server.requests.isEmpty());
        assertTrue("the user can try again", form.loginButton.isShown());
        assertFalse(AccessControl.isLicensed(Given.app()));
        assertFalse(AccessControl.hasAccess(Given.app()));
        clickChapter(menu, 2);
        // Each tap on the locked chapter shows a new dialog, so the gate runs again after the
        // failed login.
        assertNotSame("chapter 3 is still locked", ask, Given.dialog());
        assertTrue(Given.dialog().isShowing());
        // Once the paid setup is done, the chapter opens.
        Given.licensed();
        clickChapter(menu, 2);
        assertTrue(Given.next(menu) instanceof MenuMainActivity2);
    }

    @Test
    public void loginFormChecksTheUsernameAndNeedsTheServerKey() throws Exception {
        UserLoginForm form = loginForm();
        // Tries run in order: an empty username, an empty password, then names that the format
        // check rejects, one lacking "@" and one lacking a dot after the "@".
        String[][] tries = {{"", "pw", "Enter Username!"}, {"reader@example.org", "", "Enter Password!"},
                {"reader.example.org", "pw", "Wrong Username!"}, {"reader@example", "pw", "Wrong Username!"}};
        for (String[] t : tries) {
            form.usernameField.setText(t[0]);
            form.passwordField.setText(t[1]);
            Given.click(form.loginButton);
            assertEquals(t[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs starts another screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Before the paid setup (ForceDownload empty) a well-formed login opens the paid pack screen.
        form.usernameField.setText("reader@example.org");
        // The password is still "pw" from the last try, so this login is well formed.
        Given.click(form.loginButton);
        assertEquals(EPSE_Pad.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // After it, the login needs the server key, read under a blanked name: it is not sent.
        AccessControl.logEvent(form, "ForceDownload", "OFF");
        Given.click(form.loginButton);
        Given.waitFor(() -> form.statusText.getText().toString().equals("Please, try again!"));
        assertTrue(server.requests.isEmpty());
        assertNull("only a successful login keeps the username", new PreferenceStore(form).getString("user_name"));
    }

    @Test
    public void loginRepliesOfAnotherDeviceOrExpiredDevice() throws Exception {
        UserLoginForm form = loginForm();
        String[][] replies = {{"Device Change Status", "The device of this account has been changed."},
                {"Not Primary Device", "This device is not the primary device of this account."},
                {"Device Expired", "The licence of this device has expired."}};
        for (String[] reply : replies) {
            // Each response has status 400 and a body naming the reply, which the listener maps to
            // the dialog message.
            Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                    .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request")
                    .body(ResponseBody.create(reply[0], null)).build();
            // Calls onResponse directly with no call object, so no request goes out.
            new MultiListener(8, form).onResponse(null, response);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(reply[1], ((TextView) Given.dialog().findViewById(android.R.id.message)).getText().toString());
        }
        // After the three replies, an expiry screen in "Login" mode has been started and
        // PhoneExpire is "ON".
        Intent expire = shadowOf(form).getNextStartedActivity();
        assertEquals(PhoneExpireScreen.class.getName(), expire.getComponent().getClassName());
        assertEquals("Login", expire.getStringExtra("mode"));
        assertEquals("ON", AccessControl.getValue(form, "PhoneExpire"));
        assertFalse(AccessControl.isLicensed(form));
    }

    @Test
    public void internetRegistrationReachesServerAndShowsItsRefusal() throws Exception {
        InternetRegistrationForm form = Given.launch(InternetRegistrationForm.class, new Intent(Given.app(), InternetRegistrationForm.class).putExtra("SMSorInternet", "Internet"));
        // Submit stays disabled until the agreement box is checked.
        assertFalse(form.submitButton.isEnabled());
        Given.click(form.agreeCheckBox);
        assertTrue(form.submitButton.isEnabled());
        form.codeEdit.setText("CODE-1234");
        Given.click(form.submitButton);

        Given.waitFor(() -> Given.dialog() != null && Given.dialog().isShowing());
        assertEquals("Invalid Request", ((TextView) Given.dialog().findViewById(android.R.id.message)).getText().toString());
        // Exactly one request reached the registration path; the server's refusal text is shown in
        // the dialog.
        assertEquals(List.of("/api/AppSeller/GetRegistration"), server.requests);
        assertFalse(AccessControl.isRegistered(form));
        // The negative button of the refusal dialog closes the form.
        Given.click(((AlertDialog) Given.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());
    }

    @Test
    public void wrongRegistrationCodeIsRefused() throws Exception {
        InternetRegistrationForm form = Given.launch(InternetRegistrationForm.class, new Intent(Given.app(), InternetRegistrationForm.class).putExtra("SMSorInternet", "Internet"));
        // The offline link shows the enter-code button, which starts EnterRegCode.
        Given.click(form.findViewById(R.id.offline_link));
        Given.click(form.findViewById(R.id.enter_code_btn));
        EnterRegCode enter = (EnterRegCode) Given.next(form);
        ((TextView) enter.findViewById(R.id.reg_code_edit)).setText("not-a-code");
        Given.click(enter.findViewById(R.id.reg_code_submit));
        assertEquals("You enter invalid code!", ShadowToast.getTextOfLatestToast());
        // A wrong code stores nothing under "EnterRegCode" and is refused locally, without
        // contacting the server.
        assertTrue(enter.getSharedPreferences("EnterRegCode", 0).getAll().isEmpty());
        assertFalse(AccessControl.isLicensed(enter));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void reviewerLoginEndsWithoutTheServerKeyAndTheCodeIsRefused() throws Exception {
        ReviewerLoginForm form = Given.launch(ReviewerLoginForm.class, new Intent(Given.app(), ReviewerLoginForm.class));
        form.usernameEdit.setText("reviewer@example.org");
        form.passwordEdit.setText("secret");
        Given.click(form.loginButton);
        Given.waitFor(() -> form.statusText.getText().toString().equals("Please, try again!"));
        assertTrue(server.requests.isEmpty());

        // After the failed login both buttons stay visible, so the reviewer can retry or enter a
        // code.
        assertTrue(form.loginButton.isShown() && form.codeButton.isShown());
        form.codeEdit.setText("REVIEW-1");
        Given.click(form.codeButton);
        // The code is sent to the registration path, and the server's refusal appears as the
        // status text.
        Given.waitFor(() -> form.statusText.getText().toString().equals("Invalid Request"));
        assertEquals(List.of("/api/AppSeller/GetRegistration"), server.requests);
        assertNull(shadowOf(form).getNextStartedActivity());
        // The refused code leaves no "zip_pass" stored and the app unlicensed.
        assertNull(new PreferenceStore(form).getString("zip_pass"));
        assertFalse(AccessControl.isLicensed(form));
    }
}
