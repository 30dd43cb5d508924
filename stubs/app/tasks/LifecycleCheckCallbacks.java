// Compile-only shim: androidx.core ActivityRecreator.LifecycleCheckCallbacks (not public in the library), for the library code in TaskDispatcher.
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback throws UnsupportedOperationException and the constructor ignores its activity,
 * unlike androidx.core, whose callbacks track that activity's lifecycle without throwing.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public LifecycleCheckCallbacks(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        throw new UnsupportedOperationException();
    }
}
