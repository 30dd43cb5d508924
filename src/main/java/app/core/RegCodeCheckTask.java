/*
 * Checks a registration code for EnterRegCode in three steps. onPreExecute shows a progress dialog
 * stored on the activity. doInBackground rewrites the static EnterRegCode.messageKey by appending
 * the first device-info field and Base64-encoding the result. onPostExecute cancels the dialog,
 * decrypts the returned string and splits it on "|". A "Success" reply whose second field equals
 * the device's first info field saves both device fields, each encrypted with
 * AppConfig.encryptWithAndroidId, then opens S_SplashActivity.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvodor.the_evidence_act.EnterRegCode;
import com.welvodor.the_evidence_act.S_SplashActivity;

public final class RegCodeCheckTask extends AsyncTask<String, Integer, String> {
    public final EnterRegCode code;

    public RegCodeCheckTask(EnterRegCode enterRegCode) {
        this.code = enterRegCode;
    }

    @Override
    public final void onPreExecute() {
        EnterRegCode code = this.code;
        // Stored on the activity so onPostExecute can cancel it later. onPreExecute always runs
        // before doInBackground, so the dialog exists by then.
        code.submitDialog = new ProgressDialog(code);
        code.submitDialog.setProgressStyle(0);
        code.submitDialog.setMessage("Checking your CODE online. \nPlease wait...");
        code.submitDialog.setIndeterminate(true);
        // This only blocks dismissal by an outside touch. Back can still cancel the dialog.
        code.submitDialog.setCanceledOnTouchOutside(false);
        code.submitDialog.show();
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(String[] params) {
        // The pipe is escaped because split takes a regular expression. An unescaped "|" would
        // split between every character.
        String[] info = AppConfig.getDeviceInfo(code).split("\\|");
        String buff = EnterRegCode.messageKey + "|" + info[0];
        try {
            // If encoding fails, messageKey keeps its previous value and only a stack trace is
            // printed.
            EnterRegCode.messageKey = AppConfig.encodeBase64(buff);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return "com.getConvertedWeight(ProcessFindKey, editValue)";
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String s2) {
        EnterRegCode code = this.code;
        code.submitDialog.cancel();
        try {
            // Any failure inside this try, such as a decrypt error or a reply with no second
            // field, ends in the catch below, which shows the raw s2 as a toast.
            String[] key_val = AppConfig.decryptAes(s2, "YOUR_AES_KEY").split("\\|");
            if (TextUtils.equals(key_val[0], "Success")) {
                SharedPreferences prefs = code.getSharedPreferences("EnterRegCode", 0);
                String[] ids_name = AppConfig.getDeviceInfo(code).split("\\|");
                // A device-info result whose first field is "Error" is reported as "IDs Error!"
                // and nothing is saved.
                if (TextUtils.equals(ids_name[0], "Error")) {
                    Toast.makeText(code.getApplicationContext(), "IDs Error!", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals(ids_name[0], key_val[1])) {

                    // Both values go to the EnterRegCode preferences under USED_REG_NAME and
                    // USED_REG_ID. commit writes them synchronously, before the splash activity
                    // starts.
                    String rEnc = AppConfig.encryptWithAndroidId(code.getBaseContext(), ids_name[1]);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("USED_REG_NAME", rEnc);

                    String idEnc = AppConfig.encryptWithAndroidId(code.getBaseContext(), ids_name[0]);
                    editor.putString("USED_REG_ID", idEnc);
                    editor.commit();

                    try {

                        Toast.makeText(code.getApplicationContext(), "Successful!", Toast.LENGTH_LONG).show();
                        Intent i = new Intent();
                        i.putExtra("unit_content_title", "unit_2_content");
                        i.putExtra("unit_content_title_id", "unit_2_content_id");
                        i.setClass(code.getBaseContext(), S_SplashActivity.class);
                        code.startActivity(i);
                        // Finishing removes this screen from the back stack, so Back from the
                        // splash does not return to code entry.
                        code.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    Toast.makeText(code.getApplicationContext(), "IDs Error!", Toast.LENGTH_LONG).show();

                }
            } else {
                // For any non-"Success" reply, its first field is shown as the message.
                Toast.makeText(code.getApplicationContext(), key_val[0], Toast.LENGTH_LONG).show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(code.getApplicationContext(), s2, Toast.LENGTH_LONG).show();
        }
    }
}
