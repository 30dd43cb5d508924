/*
 * Handles the two buttons of the registration-code screen: action 0 closes it, and any other
 * action validates the typed code. Validation decrypts the entry with AES under a fixed key, keeps
 * the part after "|" when the plaintext starts with "CODE", and compares the result with "5"
 * followed by the device's Android ID and an app string resource. On a match, the registration
 * name and code are encrypted against the Android ID and committed to the "EnterRegCode"
 * preferences, then a success dialog is shown. A code that decrypts to nothing matching falls
 * through to the invalid-code toast.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.the_evidence_act.EnterRegCode;
import com.welvodor.the_evidence_act.MyAudio;

public final class RegCodeClickListener implements View.OnClickListener {
    public final int action;
    public final EnterRegCode activity;

    /**
     * i becomes the action: 0 closes the screen, any other value runs code validation.
     */
    public RegCodeClickListener(EnterRegCode enterRegCode, int i) {
        this.action = i;
        this.activity = enterRegCode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                EnterRegCode enterRegCode = this.activity;
                EditText editText = (EditText) enterRegCode.findViewById(2131297090);
                String appSuffix = enterRegCode.getApplicationContext().getString(2131820574);
                String enteredCode = editText.getText().toString();
                // Published before decryption, so the static field holds the raw typed text even
                // when decryption fails.
                EnterRegCode.messageKey = enteredCode;
                // Starts empty so a failed decryption leaves "", which does not start with "5" and
                // therefore cannot match.
                String decoded = "";
                try {
                    decoded = AppConfig.decryptAes(enteredCode, "REG_CODE_KEY_PLACEHOLDER");
                    if (decoded.startsWith("CODE")) {
                        // Example: a plaintext of "CODE|5xyz" becomes "5xyz". If "CODE" is present
                        // but no "|", indexing [1] throws, the catch swallows it, and decoded
                        // keeps the full decrypted string.
                        decoded = decoded.split("\\|")[1];
                    }
                } catch (Exception ignored) {
                }
                // The mode literal is "offline", so this branch runs and the online and error
                // branches below do not.
                if (TextUtils.equals("offline", "offline")) {
                    String regName = null;
                    String expectedCode = null;
                    // Only entries beginning with "5" get an expected value; for any other entry
                    // expectedCode stays null, and TextUtils.equals against a non-null decoded is
                    // false, which leads to the invalid-code toast.
                    if (decoded.startsWith("5", 0)) {
                        try {
                            // Example: Android ID "abc123" and suffix resource "X" give the
                            // expected code "5abc123X".
                            expectedCode = "5" + Settings.Secure.getString(enterRegCode.getContentResolver(), "android_id") + appSuffix;
                            regName = "AndroidID";
                        } catch (Exception e) {
                            e.printStackTrace();
                            expectedCode = null;
                        }
                    }
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = enterRegCode.getSharedPreferences("EnterRegCode", 0);
                    // Both the name "AndroidID" and the matched code are stored encrypted with the
                    // device's Android ID; commit writes synchronously, so the values are on disk
                    // before the dialog appears.
                    if (TextUtils.equals(decoded, expectedCode)) {
                        String encryptedName = AppConfig.encryptWithAndroidId(enterRegCode.getBaseContext(), regName);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("USED_REG_NAME", encryptedName);
                        editor.putString("USED_REG_ID", AppConfig.encryptWithAndroidId(enterRegCode.getBaseContext(), decoded));
                        editor.commit();
                        try {
                            Dialog dialog = new AlertDialog.Builder(view.getContext()).setTitle("Info!").setIcon(2131231230).setMessage("Hello world").setNegativeButton("OK", new ActionDialogListener(0, this)).show();
                            // 16908299 is android.R.id.message, the dialog's message view; its
                            // placeholder text is replaced by the string resource named from the
                            // current font prefix, e.g. "uni_success_msg" when MyAudio.fontPrefix
                            // is "uni_".
                            TextView textView = (TextView) dialog.findViewById(16908299);
                            textView.setText(enterRegCode.getResources().getString(enterRegCode.getResources().getIdentifier(MyAudio.fontPrefix + "success_msg", "string", enterRegCode.getPackageName())));
                            textView.setTextSize(15.0f);
                            textView.setTypeface(EnterRegCode.typeface);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals("new EncryptDecrypt().reviewEncrypt(editValue)", "NPr+nHZiUZSHqpfvb9cFVd1KXORFWgZdjePOp4nsGcA=")) {
                        SharedPreferences.Editor editor2 = sharedPreferences.edit();
                        editor2.putString("FULL_VERSION_ACCESS", "GRANT");
                        editor2.commit();
                        try {
                            Dialog dialog2 = new AlertDialog.Builder(view.getContext()).setTitle("Info!").setIcon(2131231230).setMessage("Hello world").setNegativeButton("OK", new ActivityDialogClickHandler(2, this)).show();
                            TextView textView2 = (TextView) dialog2.findViewById(16908299);
                            textView2.setText("Now, the rest of the chapters are available for your review. Please, close and re-open the app.");
                            textView2.setTextSize(16.0f);
                            textView2.setTypeface(EnterRegCode.typeface);
                            dialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(enterRegCode.getApplicationContext(), "You enter invalid code!", 1).show();
                    }
                }
                // Hands checking to RegCodeCheckTask only when the mode literal is "online".
                if (TextUtils.equals("offline", "online")) {
                    new RegCodeCheckTask(enterRegCode).execute(new String[0]);
                }
                if (TextUtils.equals("offline", "online_error") || TextUtils.equals("offline", "offline_error")) {
                    Toast.makeText(enterRegCode.getApplicationContext(), "You enter invalid code!", 1).show();
                    return;
                }
                return;
        }
    }
}
