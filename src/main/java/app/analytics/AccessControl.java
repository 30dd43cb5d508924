package app.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.DialogNavigationListener;
import app.core.EncryptedDbHelper;
import app.core.PreferenceStore;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The app's settings (SharedPreferences "MenuMainActivity", string values that other code also
 * reads directly), its data folders and its access rules.
 */
public final class AccessControl {

    // Data folder of the content databases: "4" for the bundled and free content, "5" once the
    // paid pack is set up.
    public static String folderNum = "4";

    public final int kind;

    public AccessControl(int kind) {
        this.kind = kind;
    }

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void logEvent(Context context, String key, String value) {
        context.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getFolderPath(Context context, String folderNumber) {
        File folder = new File(context.getFilesDir(), folderNumber);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getDatabaseDirectory(Context context) {
        return getFolderPath(context, folderNum);
    }

    public static void initialize(Context context) {
        String stored = getValue(context, "FolderNum");
        if (!stored.equals("")) {
            folderNum = stored;
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Licensed once the paid content has been set up after a successful login (Db_Status "Done",
     * written by EPSE_Pad.resetPreferences) or a Play purchase has been verified by the server.
     */
    public static boolean isLicensed(Context context) {
        return getValue(context, "Db_Status").equals("Done")
                || new PreferenceStore(context).getBoolean("is_play_purchase");
    }

    public static boolean hasAccess(Context context) {
        return isLicensed(context);
    }

    public static boolean isAdFree(Context context) {
        return isLicensed(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isLicensed(context);
    }

    /** Registered once InternetRegistrationForm has stored "<package>_reg" = "Done". */
    public static boolean isRegistered(Context context) {
        return getValue(context, context.getPackageName() + "_reg").equals("Done");
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** A notice whose OK opens the Info screen, where the user can log in or upgrade. */
    public static void showNotice(Context context, String text) {
        new AlertDialog.Builder(context)
                .setTitle("Info!")
                .setMessage(text)
                .setPositiveButton("OK", new DialogNavigationListener(context, 1))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** The notice for locked content: OK leads to the Info screen (login or upgrade). */
    public static void requestUnlock(Activity activity, String label) {
        new AlertDialog.Builder(activity)
                .setTitle("Info!")
                .setMessage(label)
                .setPositiveButton("OK", new DialogNavigationListener(activity, 0))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The text of one section as plain text (for copy, share and notes): its heading, then each
     * paragraph's label and text, from the same rows the reader shows.
     */
    public static String fetchContent(Activity activity, String codeId) {
        EncryptedDbHelper dbHelper = new EncryptedDbHelper(activity);
        SQLiteDatabase db = dbHelper.openDatabase();
        Cursor c = db.rawQuery("SELECT *,(tbl_Main.SectionNo || \" \" || tbl_Main.Description) As SecDesc FROM tbl_Main Join tbl_Menu_2 On tbl_Menu_2.SectionNo = tbl_Main.RefNo Where tbl_Main.RefNo = ? And tbl_Menu_2.ExtraValue <> 'sub_section'", new String[]{codeId});
        String heading = "";
        StringBuilder body = new StringBuilder();
        while (c.moveToNext()) {
            heading = c.getString(7);
            if (!TextUtils.isEmpty(c.getString(2))) {
                body.append(plainText(c.getString(2))).append("\n\n");
            }
            body.append(plainText(c.getString(c.getColumnIndex("Description")))).append("\n\n");
        }
        c.close();
        db.close();
        dbHelper.close();
        return plainText(heading) + "\n\n" + body.toString().trim();
    }

    private static String plainText(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Unicode Myanmar text to the Zawgyi encoding (for the "MyanmarZaw" version, which reads with
     * a Zawgyi font). Covers the common cases only: the vowel sign E and medial RA, which Zawgyi
     * types before the consonant, and the code points of asat and the four medials. Stacked
     * consonants and other Zawgyi-only glyphs are left as they are.
     */
    public static String convertText(String text) {
        String s = text.replaceAll("([\u1000-\u1021])(\u103C?)([\u103B\u103D\u103E]*)\u1031", "\u1031$2$1$3");
        s = s.replaceAll("([\u1000-\u1021])\u103C", "\u103C$1");
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '\u103A': out.append('\u1039'); break; // asat
                case '\u103B': out.append('\u103A'); break; // medial YA
                case '\u103C': out.append('\u103B'); break; // medial RA
                case '\u103D': out.append('\u103C'); break; // medial WA
                case '\u103E': out.append('\u103D'); break; // medial HA
                default: out.append(ch);
            }
        }
        return out.toString();
    }
}
