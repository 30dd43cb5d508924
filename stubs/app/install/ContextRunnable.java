// Compile-only shim: androidx.profileinstaller's write-in-background runnable, for the library code in MultiTask.
package app.install;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public ContextRunnable(Context context, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
