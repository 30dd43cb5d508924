// Compile-only shim: androidx.core ContextCompat.getNoBackupFilesDir, for the library code in MultiListener.
package app.compat;

import android.content.Context;

import java.io.File;

public final class ContextHelper {
    public static File getNoBackupFilesDir(Context context) {
        throw new UnsupportedOperationException();
    }
}
