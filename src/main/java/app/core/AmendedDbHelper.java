/*
 * Opens a SQLCipher database by file name in the directory from
 * AccessControl.getDatabaseDirectory. The password is derived from the stored "key_4" preference,
 * and the open handle is kept so close can release it.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.analytics.AccessControl;

/**
 * Reads/writes to and from the internal storage database directory
 */
public class AmendedDbHelper extends SQLiteOpenHelper {

  /**
   * Static and shared, so the last constructed helper sets it for all of them.
   */
  public static String directory = "";

  public final Context context;

  public SQLiteDatabase database;

  // The file that openDatabase opens: TheAmended.db, or TheDirectives.db for DirectivesDatabase.
  public final String name;

  public AmendedDbHelper(final Context context) {
    this(context, "TheAmended.db");
  }

  public AmendedDbHelper(final Context context, final String name) {
    super(context, name, null, 2);

    this.context = context;
    this.name = name;

    directory = AccessControl.getDatabaseDirectory(context);
    SQLiteDatabase.loadLibs(context);
  }

  public final SQLiteDatabase openDatabase() {

    try {

      // The password is "key_4" with the characters at index 7 and 8 removed: substring(0,7) plus
      // substring(9). A stored value shorter than 9 characters makes substring throw, and the
      // catch does not handle that.
      return database = SQLiteDatabase.openDatabase(directory + name,
              new PreferenceStore(context).getString("key_4").substring(0,7)+new PreferenceStore(context).getString("key_4").substring(9),
              null, SQLiteDatabase.OPEN_READWRITE);
    } catch (SQLiteException e) {
      // An SQLiteException is turned into an unchecked Error, so a failed open never returns null.
      throw new Error("Error opening database");
    }
  }

  @Override
  public final synchronized void close() {
    if(database != null)
      database.close();
    super.close();
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
  }
}
