// Compile-only shim: Play Asset Delivery's internal remote task that gets pack states, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;

public final class GetPackStatesTask {
    public GetPackStatesTask(AssetPackServiceImpl service, TaskCompletionSource source, List packNames, HashMap extras, TaskCompletionSource task, ListingCallback callback) {
    }
}
