// Compile-only shim: androidx.core HandlerCompat (profileinstaller Handler28Impl) used by library code merged into MultiTask; no job runs through it.
package app.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler createAsync(Looper looper) {
        throw new UnsupportedOperationException();
    }
}
