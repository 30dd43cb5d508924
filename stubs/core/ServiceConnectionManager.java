// Compile-only shim: Play Core's internal service connection manager, declared for AssetPackServiceImpl without behaviour.
package core;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import logging.PlayCoreLogger;

public final class ServiceConnectionManager {
    public ServiceConnectionManager(Context context, PlayCoreLogger logger, String name) {
    }

    public void execute(Object task, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }
}
