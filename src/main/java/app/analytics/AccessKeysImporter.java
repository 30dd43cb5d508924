package app.analytics;

import android.content.Context;
import android.database.Cursor;

import app.core.AccessKeysDbHelper;
import app.core.PreferenceStore;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Moves the keys that the paid pack brings in access_keys.db (table tbl_Keys: KeyName, KeyValue)
 * into the PreferenceStore, where EPSE_Pad.resetPreferences and the database helpers read them.
 */
public final class AccessKeysImporter {

    public final Context context;
    public final char mode;

    public AccessKeysImporter(Context context, char mode) {
        this.context = context;
        this.mode = mode;
    }

    public final boolean migrateKeysFromDatabase() {
        AccessKeysDbHelper dbHelper = new AccessKeysDbHelper(context);
        try {
            SQLiteDatabase db = dbHelper.openDatabase();
            if (db == null) {
                return false;
            }
            PreferenceStore store = new PreferenceStore(context);
            Cursor c = db.rawQuery("SELECT KeyName, KeyValue FROM tbl_Keys", null);
            while (c.moveToNext()) {
                store.putString(c.getString(0), c.getString(1));
            }
            c.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            dbHelper.close();
        }
    }
}
