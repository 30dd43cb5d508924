// Compile-only shim: Play Asset Delivery's internal remote keep-alive task, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class KeepAliveTask {
    public KeepAliveTask(AssetPackServiceImpl service, TaskCompletionSource source, TaskCompletionSource task) {
    }
}
