package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.analytics.AccessControl;

/**
 * Opens TheDirectives.db in the internal storage database directory, as AmendedDbHelper opens
 * TheAmended.db. LawUnitFragment uses it for "tbl_MainDirectives", MenuDirectivesActivity for the
 * directives list.
 */
public final class DirectivesDatabase extends SQLiteOpenHelper {

  public static String directory = "";

  public final Context context;

  public SQLiteDatabase database;

  public DirectivesDatabase(final Context context) {
    super(context, "TheDirectives.db", null, 2);

    this.context = context;

    // The same directory as EncryptedDbHelper and AmendedDbHelper.
    directory = AccessControl.getDatabaseDirectory(context);
    SQLiteDatabase.loadLibs(context);
  }

  public final SQLiteDatabase openDatabase() {

    try {

      // The password is key_4 with characters 7 and 8 dropped, as for the other content databases.
      return database = SQLiteDatabase.openDatabase(directory + "TheDirectives.db",
              new PreferenceStore(context).getString("key_4").substring(0,7)+new PreferenceStore(context).getString("key_4").substring(9),
              null, SQLiteDatabase.OPEN_READWRITE);
    } catch (SQLiteException e) {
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
