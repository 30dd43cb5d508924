// Compile-only shim: Play Asset Delivery's internal remote task that reports a completed module,
// declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotifyModuleCompletedTask {
    public NotifyModuleCompletedTask(AssetPackServiceImpl service, TaskCompletionSource source, int session, String packName, TaskCompletionSource task, int errorCode) {
    }
}
