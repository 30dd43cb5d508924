/*
 * Handles UserLoginForm clicks by action code. 0 decrypts the text of the extra field into
 * username and password and shows the online layout. 1 switches between the online and offline
 * layouts and updates the skip link text. 2 copies the username to the clipboard, and any other
 * value copies the password. isActive is true exactly when the online layout is visible.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welvodor.the_evidence_act.UserLoginForm;

import java.util.Random;

public final class UserLoginClickListener implements View.OnClickListener {

    public final UserLoginForm loginForm;
    public final int action;

    public UserLoginClickListener(UserLoginForm loginForm, int action) {
        this.action = action;
        this.loginForm = loginForm;
    }

    @Override
    public final void onClick(View v) {
        UserLoginForm form = loginForm;
        switch (action) {
            case 0:
                Random random = UserLoginForm.random;
                try {
                    // The decrypted text must split on "-div-" into at least two parts. With one
                    // part, the username is set before info[1] throws, the "Error!" toast appears,
                    // and the layouts stay as they were.
                    String[] info = AppConfig.decryptAes(form.extraField.getText().toString(), "M1").split("-div-");
                    form.usernameField.setText(info[0]);
                    form.passwordField.setText(info[1]);
                    form.onlineLayout.setVisibility(View.VISIBLE);
                    form.offlineLayout.setVisibility(View.GONE);
                    form.isActive = true;
                } catch (Exception e) {
                    Toast.makeText(form, "Error!", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                // When the online layout is showing, this switches to the offline layout and
                // changes the link to "Just login." Otherwise it switches back and changes the
                // link to "Login with code?".
                if (form.isActive) {
                    form.skipLink.setText("Just login.");
                    form.isActive = false;
                    form.offlineLayout.setVisibility(View.VISIBLE);
                    form.onlineLayout.setVisibility(View.GONE);
                } else {
                    form.skipLink.setText("Login with code?");
                    form.isActive = true;
                    form.offlineLayout.setVisibility(View.GONE);
                    form.onlineLayout.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                Random random3 = UserLoginForm.random;
                // Copies the username as plain text with an empty label, replacing the current
                // primary clip.
                ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", form.usernameField.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(form, "Username Copied!", Toast.LENGTH_SHORT).show();
                return;
            default:
                Random random2 = UserLoginForm.random;
                ClipboardManager clipboard2 = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip2 = ClipData.newPlainText("", form.passwordField.getText().toString());
                clipboard2.setPrimaryClip(clip2);
                Toast.makeText(form, "Password Copied!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
