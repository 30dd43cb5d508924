/*
 * Handles an OK press in one of two dialogs, with the mode fixed by the constructor used. Mode 0,
 * built for MenuMainActivity, runs a LIKE search of tbl_Main descriptions in the encrypted
 * database. If any section matches, it opens SearchResultActivity with the typed words; otherwise
 * it shows a "Not Found!" snackbar. Mode 1, built for Setting, compares the typed text with an
 * expected string. On a match it opens InternetRegistrationForm; otherwise it shows a "Wrong
 * Number!" toast.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.the_evidence_act.InternetRegistrationForm;
import com.welvodor.the_evidence_act.MenuMainActivity;
import com.welvodor.the_evidence_act.SearchResultActivity;
import com.welvodor.the_evidence_act.Setting;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class SearchOrVerifyListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AppCompatActivity activity;
    public final EditText input;
    /**
     * In mode 1 this is the expected String; in mode 0 it is the Context used for preferences and
     * the result Intent.
     */
    public final Object value;

    public SearchOrVerifyListener(Setting activity, String value, EditText input) {
        this.mode = 1;
        this.activity = activity;
        this.value = value;
        this.input = input;
    }

    public SearchOrVerifyListener(MenuMainActivity activity, EditText input, Context context) {
        this.mode = 0;
        this.activity = activity;
        this.input = input;
        this.value = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {

        Context con = (Context) value;
        EditText input_search = input;

        ArrayList<String> menuSection = new ArrayList<String>();
        final MenuMainActivity main = (MenuMainActivity) activity;
        EncryptedDbHelper myDbHelper = new EncryptedDbHelper(main.getApplicationContext());
        try {
            // The first parameter is the raw text, which instr uses to start a 100-character
            // excerpt at its first occurrence; the second wraps the text in % for a substring
            // LIKE. Typing "oath" binds "oath" and "%oath%". Rows are grouped so each matching
            // section counts once.
            SQLiteDatabase myDb = myDbHelper.openDatabase();
            // The search text is bound as a parameter, not written into the SQL
            Cursor cursor=myDb.rawQuery("SELECT *, substr(Description, instr(Description, ?), 100) AS excerpt FROM tbl_Main "
                    +"Join tbl_Menu_2 On tbl_Main.RefNo = tbl_Menu_2.SectionNo "
                    +"Where tbl_Main.Description Like ? GROUP BY tbl_Menu_2.SectionNo",
                    new String[]{input_search.getText().toString(), "%"+input_search.getText().toString()+"%"});

            // Reads the "Version" preference from the "MenuMainActivity" preferences file,
            // defaulting to an empty string.
            String Language = con.getSharedPreferences("MenuMainActivity",Context.MODE_PRIVATE).getString("Version","");
            if (TextUtils.equals(Language, "") || TextUtils.equals(Language, null)) {
                Language = "";
            }

            if (TextUtils.equals("Version", "TPC_A1_F0_AF_2") && (TextUtils.equals(Language, "") || TextUtils.equals(Language, null))) {
                Language = "1";
            }

            // Both branches collect column 0 the same way; the list is used only to test whether
            // anything matched.
            if(TextUtils.equals(Language, "Myanmar"))
            {
                while (cursor.moveToNext()){
                    menuSection.add(cursor.getString(0));
                }
            }
            else
            {
                while (cursor.moveToNext()){
                    menuSection.add(cursor.getString(0));
                }
            }
            cursor.close();
            myDb.close();


            myDbHelper.close();

            // When nothing matches, the user stays on the menu and a snackbar anchored to
            // offlineBanner says so.
            if(menuSection.isEmpty())
            {
                com.google.android.material.snackbar.Snackbar.make(main.offlineBanner, "Not Found!", com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
            }
            else
            {
                Intent intent = new Intent();
                // Only the search text is passed; SearchResultActivity gets none of the rows from
                // this query.
                intent.putExtra("search_words", input_search.getText().toString());
                intent.setClass(con, SearchResultActivity.class);
                main.startActivity(intent);
            }
        } catch (SQLException sqle) {
        }

                break;
            }
            default:
                // The match is an exact String.equals on the typed text, so case and surrounding
                // spaces count; value must be non-null or this throws.
                if(value.equals(input.getText().toString())){
                    Intent intent = new Intent (((Setting)activity), InternetRegistrationForm.class);
                    intent.putExtra("SMSorInternet", "Internet");
                    ((Setting)activity).startActivity(intent);
                }
                else{
                    Toast.makeText(((Setting)activity), "Wrong Number!", Toast.LENGTH_LONG).show();
                }
            break;
        }
    }
}
