// Compile-only shim: Play Core's internal service connection manager, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectionManager {
    public ServiceConnectionManager(Context context, PlayCoreLogger logger, String name) {
    }

    public void execute(Object task, TaskCompletionSource source) {
        throw new UnsupportedOperationException();
    }
}
