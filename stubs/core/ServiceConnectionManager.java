// Compile-only shim: the Play Core internal service connection manager used by library code merged into AssetPackServiceImpl; no job runs through it.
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
