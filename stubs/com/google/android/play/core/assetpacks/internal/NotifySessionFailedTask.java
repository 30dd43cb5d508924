// Compile-only shim: Play Asset Delivery's internal remote task that reports a failed session,
// declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotifySessionFailedTask {
    public NotifySessionFailedTask(AssetPackServiceImpl service, TaskCompletionSource source, int session, TaskCompletionSource task) {
    }
}
