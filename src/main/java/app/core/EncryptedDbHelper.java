/*
 * Opens the SQLCipher database for the current language: TheEvidenceAct_Eng.db when
 * MyAudio.languageName is "English", TheEvidenceAct_Uni.db otherwise. The constructor sets the
 * shared static name and directory and loads the native libraries. openDatabase then uses them
 * with a password derived from "key_4".
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.welvodor.the_evidence_act.MyAudio;
import app.analytics.AccessControl;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * SQLCipher-encrypted database helper.
 */
public final class EncryptedDbHelper extends SQLiteOpenHelper {

    public static String dbDirectory = "";
    public static String dbName = "";

    public final Context context;

    public EncryptedDbHelper(Context context) {
        // Java runs super first, so the superclass receives dbName as it stood before this
        // constructor assigns it.
        super(context, dbName, null, 2);
        this.context = context;
        // Static, so building a helper after the language changes switches the file for every
        // helper.
        dbName = MyAudio.languageName.equals("English")
                ? "TheEvidenceAct_Eng.db"
                : "TheEvidenceAct_Uni.db";
        dbDirectory = AccessControl.getDatabaseDirectory(context);
        SQLiteDatabase.loadLibs(context);
    }

    public SQLiteDatabase database;

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase openDatabase() {
        try {
            // The password drops the characters at index 7 and 8 of "key_4". A failed open raises
            // an Error rather than returning null.
            return database = SQLiteDatabase.openDatabase(
                dbDirectory + dbName,
                new PreferenceStore(this.context).getString("key_4").substring(0, 7)
                        + new PreferenceStore(this.context).getString("key_4").substring(9),
                null,
                SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            throw new Error("Error opening database");
        }
    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
