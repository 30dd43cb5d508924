// Compile-only shim: androidx.core ActivityRecreator's unregister-callbacks runnable (merged lambda class S_2) used by library code merged into TaskDispatcher; no job runs through it.
package com.google.android.gms.internal.play_billing;

import android.app.Application;

import app.tasks.LifecycleCheckCallbacks;

public final class S_2 implements Runnable {
    public S_2(Application application, int kind, LifecycleCheckCallbacks callbacks) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
