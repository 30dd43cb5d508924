// Compile-only shim: Firebase concurrent CustomThreadFactory, for the library code in MultiTask.
package app.concurrent;

import android.os.StrictMode;

public final class ThreadConfig {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
