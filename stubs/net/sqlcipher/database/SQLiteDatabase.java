// Stand-in for SQLCipher for Android (not served here; its Java classes need native code that runs
// only on Android): each call is handed on to android.database.sqlite.SQLiteDatabase, which is
// plain SQLite. The password is accepted and NOT applied (the databases are plain SQLite files),
// the cursor factory is not used, and android's SQLiteException passes through unchanged.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    public final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static void loadLibs(Context context) {
        // SQLCipher loads its native library here; android's SQLite needs none.
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void close() {
        database.close();
    }

    public interface CursorFactory {
    }
}
