// Compile-only shim: androidx.core ActivityRecreator's runnable that unregisters its lifecycle callbacks
// from the application, for the library code in TaskDispatcher.
package app.tasks;

import android.app.Application;

public final class UnregisterCallbacksTask implements Runnable {
    public UnregisterCallbacksTask(Application application, int kind, LifecycleCheckCallbacks callbacks) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
