// Compile-only shim: androidx.core ContextCompat.getNoBackupFilesDir used by library code merged into MultiListener; no job runs through it.
package app.compat;

import android.content.Context;

import java.io.File;

public final class ContextHelper {
    public static File getNoBackupFilesDir(Context context) {
        throw new UnsupportedOperationException();
    }
}
