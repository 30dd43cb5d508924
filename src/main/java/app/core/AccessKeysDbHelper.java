/*
 * Opens an SQLCipher-encrypted access_keys.db in a folder that AccessControl.getFolderPath
 * resolves, using a password read from PreferenceStore under "access_key". The constructor must
 * run first, since it sets the shared directory and loads the native SQLCipher libraries.
 * openDatabase keeps the handle in the database field so that close can release it before the
 * superclass closes.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.analytics.AccessControl;

/**
 * SQLCipher-encrypted access_keys.db helper.
 */
public final class AccessKeysDbHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares it, and each new helper overwrites it with the folder for
     * code "5".
     */
    public static String directory = "";

    public final Context context;
    public SQLiteDatabase database = null;

    public AccessKeysDbHelper(Context context) {
        super(context, "access_keys.db", null, 2);
        this.context = context;
        directory = AccessControl.getFolderPath(context, "5");
        // The native libraries must be loaded before openDatabase can call into SQLCipher.
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * If opening throws SQLiteException, the exception is swallowed and the field keeps its
     * earlier value, which is null if no open ever succeeded.
     */
    public final SQLiteDatabase openDatabase() {
        try {
            String password = new PreferenceStore(this.context).getString("access_key");
            database = SQLiteDatabase.openDatabase(
                directory + "access_keys.db",
                password,
                null,
                SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {}
        return database;
    }

    @Override
    public final synchronized void close() {
        // Closes the handle opened by openDatabase first, then lets the superclass release
        // anything it opened itself.
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
