// Compile-only shim: Play Core's local-testing config (getLocalTestingDir) used by library code merged into oblanex/SwitchingProvider; no job runs through it.
package oblanex;

import android.content.Context;

import java.io.File;

public final class AppStartupInitializer {
    public static File getLocalTestingDir(Context context) {
        throw new UnsupportedOperationException();
    }
}
