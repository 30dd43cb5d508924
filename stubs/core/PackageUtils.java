// Compile-only shim: a Play Core internal service check used by library code merged into AssetPackServiceImpl; no job runs through it.
package core;

import android.content.Context;

public final class PackageUtils {
    public static boolean isServiceAvailable(Context context) {
        throw new UnsupportedOperationException();
    }
}
