// Compile-only shim: Play Asset Delivery's internal remote task for a pack request (kind 0 removes
// a pack, 1 cancels downloads, 2 syncs the installed packs), declared for AssetPackServiceImpl
// without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BinderStub {
    public BinderStub(AssetPackServiceImpl service, TaskCompletionSource source, Object argument, TaskCompletionSource task, int kind) {
    }
}
