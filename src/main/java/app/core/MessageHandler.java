package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.analytics.AccessControl;

import com.welvodor.the_evidence_act.EPSE_Ads_Pad;
import com.welvodor.the_evidence_act.EPSE_Pad;
import com.welvodor.the_evidence_act.EngUpgradeActivity;
import com.welvodor.the_evidence_act.InternetRegistrationForm;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.PhoneExpireScreen;
import com.welvodor.the_evidence_act.R;
import com.welvodor.the_evidence_act.ReviewerLoginForm;
import com.welvodor.the_evidence_act.S_SetupDbs;
import com.welvodor.the_evidence_act.S_SplashActivity;
import com.welvodor.the_evidence_act.UserLoginForm;

/**
 * Main-thread handler of the screens whose work runs on other threads. kind picks the screen, and
 * target must be of the type that kind's case casts it to: 0 EPSE_Ads_Pad, 1 EPSE_Pad,
 * 2 S_SetupDbs, 8 UserLoginForm, 10 S_SplashActivity, 20 InternetRegistrationForm,
 * 21 ReviewerLoginForm, 22 EngUpgradeActivity. The dialog listeners that close a screen
 * (ActivityDialogClickHandler, ActivityDialogCancelHandler) get this handler and reach the screen
 * through target.
 */
public final class MessageHandler extends Handler {

    public final Object target;
    public final int kind;

    public MessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {

            case 0: {
                // Free content pack: 1 and 300 are status texts, 3 is done, 10 is a failure.
                EPSE_Ads_Pad pad = (EPSE_Ads_Pad) target;
                switch (msg.what) {
                    case 1:
                    case 300:
                        pad.subMessageView.setText((String) msg.obj);
                        return;
                    case 3:
                        // The content is ready: the splash has finished, so the menu opens here.
                        pad.startActivity(new Intent(pad.getBaseContext(), MenuMainActivity.class));
                        pad.finish();
                        return;
                    case 10:
                        showInfo(pad, (String) msg.obj, new ActivityDialogClickHandler(0, this),
                                new ActivityDialogCancelHandler(0, this));
                        return;
                }
                return;
            }
            case 1: {
                // Paid content pack, opened after a login.
                EPSE_Pad pad = (EPSE_Pad) target;
                switch (msg.what) {
                    case 1:
                    case 300:
                        pad.subMessageView.setText((String) msg.obj);
                        return;
                    case 3:
                        // resetPreferences has stored REFRESH=YES, so the login form closes and
                        // the menu reloads when they come back to the front.
                        pad.finish();
                        return;
                    case 10:
                        showInfo(pad, (String) msg.obj, new ActivityDialogClickHandler(1, this),
                                new ActivityDialogCancelHandler(1, this));
                        return;
                }
                return;
            }
            case 2: {
                // Server download of the content (DatabaseDownloadTask).
                S_SetupDbs setup = (S_SetupDbs) target;
                switch (msg.what) {
                    case 1:
                        setup.statusText.setText((String) msg.obj);
                        return;
                    case 3:
                        setup.progressBar.setVisibility(View.GONE);
                        setup.statusText.setText((String) msg.obj);
                        showInfo(setup, (String) msg.obj, new SetupDbsClickHandler(setup, 0),
                                new SetupDbsCancelHandler(setup, 0));
                        return;
                    case 10:
                        setup.progressBar.setVisibility(View.GONE);
                        setup.statusText.setText((String) msg.obj);
                        showInfo(setup, (String) msg.obj, new ActivityDialogClickHandler(4, this),
                                new ActivityDialogCancelHandler(2, this));
                        return;
                }
                return;
            }
            case 8: {
                // Login replies (MultiListener kind 8, TaskDispatcher 11). Every reply ends the
                // wait, so the button comes back.
                UserLoginForm form = (UserLoginForm) target;
                form.loadingBar.setVisibility(View.GONE);
                form.loginButton.setVisibility(View.VISIBLE);
                switch (msg.what) {
                    case 1:
                    case 1000:
                        // The login stored zip_pass; the paid pack screen sets up the content
                        // (1000: REFRESH is already YES). The form fills itself from these next time.
                        form.storage.putString("user_name", form.usernameField.getText().toString());
                        form.storage.putString("user_password", form.passwordField.getText().toString());
                        form.startActivity(new Intent(form.getBaseContext(), EPSE_Pad.class));
                        return;
                    case 2:
                        form.statusText.setText((String) msg.obj);
                        return;
                    case 300:
                        showInfo(form, "The device of this account has been changed.",
                                new ActivityDialogClickHandler(8, this), null);
                        return;
                    case 301:
                        showInfo(form, "This device is not the primary device of this account.",
                                new ActivityDialogClickHandler(8, this), null);
                        return;
                    case 500:
                        showInfo(form, "The licence of this device has expired.",
                                new ActivityDialogClickHandler(8, this), null);
                        // Read by SplashWorker at the next start.
                        AccessControl.logEvent(form, "PhoneExpire", "ON");
                        Intent expire = new Intent(form.getBaseContext(), PhoneExpireScreen.class);
                        expire.putExtra("mode", "Login");
                        form.startActivity(expire);
                        return;
                }
                return;
            }
            case 10: {
                // SplashWorker kind 1 has copied the bundled databases ("Done").
                S_SplashActivity splash = (S_SplashActivity) target;
                if (msg.what == 1) {
                    // The databases cannot be opened without key_4, which the content pack
                    // brings (EncryptedDbHelper derives the password from it).
                    if (new PreferenceStore(splash).getString("key_4") == null) {
                        new AlertDialog.Builder(splash)
                                .setTitle("Info!")
                                .setIcon(R.drawable.error_box)
                                .setMessage("The law content must be set up before its first use.")
                                .setPositiveButton("OK", new DialogNavigationListener(splash, 2))
                                .setNegativeButton("Close", null)
                                // Either answer ends the splash: the pack screen opens, or the
                                // app closes.
                                .setOnDismissListener(splash)
                                .show();
                    } else {
                        new SplashWorker(splash, 0).start();
                    }
                }
                return;
            }
            case 20: {
                // Internet registration replies (MultiTask 9). 101/102 register this device;
                // closing the dialog of any reply closes the form.
                InternetRegistrationForm form = (InternetRegistrationForm) target;
                if (msg.what == 101 || msg.what == 102) {
                    AccessControl.logEvent(form, form.getPackageName() + "_reg", "Done");
                    showInfo(form, msg.what == 101 ? "Registration is successful!" : "Registration is updated!",
                            new RegistrationDialogClickListener(this, 0), new RegistrationDialogCancelListener(this, 0));
                    return;
                }
                String text = (String) msg.obj;
                if (text.isEmpty()) {
                    text = switch (msg.what) {
                        case 2 -> "No Internet Connection!";
                        case 3 -> "Please, get a new app on Google Play Store.";
                        case 103 -> "The full version is already registered for this device.";
                        case 104 -> "Please, contact us.";
                        case 307 -> "Please, update this app on Google Play Store.";
                        default -> "Unknown Error!";
                    };
                }
                showInfo(form, text, new RegistrationDialogClickListener(this, 1), new RegistrationDialogCancelListener(this, 1));
                return;
            }
            case 21: {
                // Reviewer replies (ReviewerLoginCallback, TaskDispatcher 8, MultiTask 11). Every
                // reply ends the wait, so the buttons come back.
                ReviewerLoginForm form = (ReviewerLoginForm) target;
                form.progressBar.setVisibility(View.GONE);
                form.loginButton.setVisibility(View.VISIBLE);
                form.codeButton.setVisibility(View.VISIBLE);
                String text = (String) msg.obj;
                if (msg.what == 1 && text.isEmpty()) {
                    // The login stored zip_pass; the paid pack screen sets up the content.
                    form.startActivity(new Intent(form.getBaseContext(), EPSE_Pad.class));
                    return;
                }
                form.statusText.setText(text.isEmpty() ? "Please, try again!" : text);
                return;
            }
            case 22: {
                // Upgrade screen. 111: the price is known (MultiListener kind 2). 1, 2, 4, 101, 200
                // end a server or store step (MultiTask 7, TaskDispatcher 5/6, UpgradeCallback,
                // PurchasesCallback); 2 and 200 end a purchase verification (paid).
                EngUpgradeActivity activity = (EngUpgradeActivity) target;
                String text = (String) msg.obj;
                switch (msg.what) {
                    case 111:
                        activity.progressBar.setVisibility(View.GONE);
                        if (activity.price != null) {
                            activity.priceText.setText("Price: " + activity.price);
                            activity.priceText.setVisibility(View.VISIBLE);
                            activity.buyButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        activity.headerView.setVisibility(View.VISIBLE);
                        activity.purchaseButton.setVisibility(View.VISIBLE);
                        text = "The subscription is not available now.";
                        break;
                    case 2:
                        // "" is sent both for a verified purchase and for a failed request
                        // (TaskDispatcher 5); the stored licence state tells them apart.
                        activity.paid = false;
                        if (activity.prefs.getBoolean("is_play_purchase")) {
                            text = "Thank you! Your subscription is active.";
                        } else if (text == null || text.isEmpty()) {
                            text = "Please, try again!";
                        }
                        break;
                    case 1:
                        if (text.isEmpty()) {
                            text = "Please, try again!";
                        }
                        break;
                    case 200:
                        activity.paid = false;
                        // UpgradeCallback keeps the raw body itself after a verification.
                        if (activity.networkInfo == null) {
                            activity.networkInfo = text;
                        }
                        break;
                }
                if (text != null && !text.isEmpty()) {
                    activity.statusText.setText(text);
                }
                activity.detailsLink.setVisibility(activity.networkInfo != null ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    // The "Info!" dialog of these screens; its only button is the negative "OK".
    public static void showInfo(Context context, String text, DialogInterface.OnClickListener listener,
                                DialogInterface.OnCancelListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle("Info!")
                .setIcon(R.drawable.error_box)
                .setMessage(text)
                .setNegativeButton("OK", listener)
                .setOnCancelListener(cancelListener)
                .show();
    }
}
