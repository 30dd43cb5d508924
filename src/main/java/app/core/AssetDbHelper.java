package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled database from the assets into the databases directory
 * when it does not exist there yet.
 */
public final class AssetDbHelper extends SQLiteOpenHelper {

  public final Context context;

  public static String dbName = "";

  public static String directory = "";

  public AssetDbHelper(final Context context) {
    super(context, dbName, null, 1);

    this.context = context;
    // dbName and directory are static and set here, so openExisting needs a constructor to have
    // run first.
    dbName = "User.db";

    String filePath = "";

    try{

      // The "databases" folder beside "files". For example ".../pkg/files" gives
      // ".../pkg/databases/Version_1".
      File subPath = new File(context
              .getFilesDir()
              .getParent() + "/databases", "/Version_1");

      if (!subPath.exists()){

        subPath.mkdirs();

        filePath = subPath.getAbsolutePath();

      } else if (subPath.exists()){

        filePath = subPath.getAbsolutePath();

      }

    }catch(Exception E){}

    // directory ends with "/" so a file name can be appended directly.
    directory = filePath + "/";
  }

  /**
   * Copies the named asset into the database directory.
   * @param dbName
   */
  public final void copyAsset(final String dbName) throws IOException {
    final AssetManager assets = context.getAssets();
    final InputStream source = assets.open(dbName);
    final String path = directory + dbName;
    // FileOutputStream truncates any existing file at this path before the copy.
    final OutputStream destination = new FileOutputStream(path);

    final byte [] buffer = new byte[1024];
    int size;
    // Copies in 1 KB chunks until read returns -1 at end of asset.
    while ((size = source.read(buffer)) > 0) {
      destination.write(buffer, 0, size);
    }
    destination.flush();
    destination.close();
    source.close();
  }

  @Override
  public final synchronized void close() {
    super.close();
  }

  /**
   * Checks whether the database already exists in its directory. If not, the directory is
   * created and the database is copied into it. This method does not open the database.
   */
  public final void ensureDatabase() throws IOException {
    final String path = directory + dbName;
    final File databaseFile = new File(path);

    // The copy runs only when the file is absent, so an existing database is never replaced.
    if (!databaseFile.exists()) {
      final File databasePath = new File(directory);
      if (!databasePath.exists()) {
        // mkdir creates only the last directory level, and the constructor has already made the
        // parents.
        databasePath.mkdir();
      }
      try {
        this.copyAsset(dbName);
      } catch (final IOException e) {
        // A copy that failed midway is removed, so the next call copies again. The IOException is
        // rethrown as an unchecked Error, keeping only its message.
        databaseFile.delete();
        throw new Error(e.getMessage());
      }
    }
  }

  public static SQLiteDatabase openExisting() {
    SQLiteDatabase sqLiteDatabase = null;
    try {
      // On failure this returns null, so callers must check for it.
      sqLiteDatabase = SQLiteDatabase.openDatabase(directory + dbName, null,
              SQLiteDatabase.OPEN_READWRITE);
    }catch (SQLiteException sqLiteException){}

    return sqLiteDatabase;
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
  }
}
