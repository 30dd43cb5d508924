// Compile-only shim: Play Asset Delivery's internal remote task that starts a download, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

public final class StartDownloadTask {
    public StartDownloadTask(AssetPackServiceImpl service, TaskCompletionSource source, ArrayList packNames, HashMap extras, TaskCompletionSource task) {
    }
}
