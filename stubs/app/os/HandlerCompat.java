// Compile-only shim: androidx.core HandlerCompat (profileinstaller Handler28Impl), for the library code in MultiTask.
package app.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {
    public static Handler createAsync(Looper looper) {
        throw new UnsupportedOperationException();
    }
}
