package app.data;

import android.content.Context;

import app.analytics.AccessControl;

import java.io.File;

/** The folders the splash screen copies the bundled databases to. */
public final class DataFolders {

    public static String getDatabaseFolder(Context context) {
        return AccessControl.getDatabaseDirectory(context);
    }

    /** The folder of User.db, the same one AssetDbHelper opens it from. */
    public static String getUserDataFolder(Context context) {
        File folder = new File(context.getFilesDir().getParent() + "/databases", "/Version_1");
        folder.mkdirs();
        return folder.getAbsolutePath() + "/";
    }
}
