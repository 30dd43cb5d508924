// Compile-only shim: Firebase concurrent CustomThreadFactory used by library code merged into MultiTask; no job runs through it.
package app.concurrent;

import android.os.StrictMode;

public final class ThreadConfig {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
