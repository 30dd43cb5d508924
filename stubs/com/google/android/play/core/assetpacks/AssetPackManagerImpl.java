// Stand-in for Play Asset Delivery's AssetPackManager implementation (not served here). A pack is a
// folder named after it under System.getProperty("asset.packs.dir", <filesDir>/asset_packs); fetch reports
// COMPLETED for a present pack and FAILED for a missing one to the registered listeners, on the
// main looper.
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.google.android.play.core.assetpacks.internal.ListingClient;

public final class AssetPackManagerImpl implements AssetPackManager {
    public final Context context;
    public final Supplier<ListingClient> clientProvider;
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AssetPackManagerImpl(Context context) {
        this.context = context;
        ListingClient client = new ListingClient() {
        };
        this.clientProvider = () -> client;
    }

    private File packFolder(String pack) {
        String dir = System.getProperty("asset.packs.dir",
                new File(context.getFilesDir(), "asset_packs").getPath());
        return new File(dir, pack);
    }

    // null while the pack is not there.
    @Override
    public AssetPackLocation getPackLocation(String pack) {
        File folder = packFolder(pack);
        return folder.isDirectory() ? new AssetPackLocation(folder.getPath()) : null;
    }

    // The state a pack is in now: COMPLETED with its size when its folder is there, else NOT_INSTALLED.
    public AssetPackState state(String pack) {
        File folder = packFolder(pack);
        if (!folder.isDirectory()) {
            return new AssetPackState(pack, AssetPackStatus.NOT_INSTALLED, AssetPackErrorCode.NO_ERROR, 0, 0);
        }
        long size = size(folder);
        return new AssetPackState(pack, AssetPackStatus.COMPLETED, AssetPackErrorCode.NO_ERROR, size, size);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    @Override
    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    // Nothing is downloaded here, so a missing pack fails as unavailable.
    @Override
    public void fetch(List<String> packs) {
        for (String pack : packs) {
            AssetPackState now = state(pack);
            AssetPackState update = now.status() == AssetPackStatus.COMPLETED ? now
                    : new AssetPackState(pack, AssetPackStatus.FAILED, AssetPackErrorCode.PACK_UNAVAILABLE, 0, 0);
            mainHandler.post(() -> {
                for (AssetPackStateUpdateListener listener : new ArrayList<>(listeners)) {
                    listener.onStateUpdate(update);
                }
            });
        }
    }

    // The Task gets Activity.RESULT_OK when the user agrees, else RESULT_CANCELED.
    @Override
    public Task<Integer> showConfirmationDialog(Activity activity) {
        TaskCompletionSource<Integer> result = new TaskCompletionSource<>();
        new AlertDialog.Builder(activity)
                .setMessage("Download the app's files over mobile data?")
                .setPositiveButton("Download", (dialog, which) -> result.trySetResult(Activity.RESULT_OK))
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(dialog -> result.trySetResult(Activity.RESULT_CANCELED))
                .show();
        return result.getTask();
    }
}
