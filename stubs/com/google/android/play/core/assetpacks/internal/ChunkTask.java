// Compile-only shim: Play Asset Delivery's internal remote task for a pack chunk (kind 1 gets the
// chunk's file descriptor, kind 0 reports it transferred), declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTask {
    public ChunkTask(AssetPackServiceImpl service, TaskCompletionSource source, int session, String packName, String chunkId, int sliceId, TaskCompletionSource task, int kind) {
    }
}
