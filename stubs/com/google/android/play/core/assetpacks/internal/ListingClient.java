// Stand-in for Play Asset Delivery's internal pack service (not served here): getPackStates
// completes a Task with the current state of each named pack. The other members are compile-only,
// declared without behaviour for AssetPackServiceImpl (which implements this interface).
package com.google.android.play.core.assetpacks.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ListingClient {

    // packageName names the app to the store's service; this local service serves this app only.
    default Task<AssetPackStates> getPackStates(List<String> packNames, ListingCallback callback, String packageName) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String name : packNames) {
            states.put(name, callback.manager.state(name));
        }
        TaskCompletionSource<AssetPackStates> result = new TaskCompletionSource<>();
        result.setResult(new AssetPackStates(states));
        return result.getTask();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void keepAlive() {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default Task syncPacks(HashMap<String, Long> modules) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void cancelDownloads2(List packNames) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default Task startDownload2(ArrayList packNames, HashMap extras) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void removePack2(String packName) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default Task getPackStates2(List packNames, ListingCallback callback, HashMap extras) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default Task getChunkFileDescriptor2(int session, String packName, int sliceId, String chunkId) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void notifyChunkTransferred(int session, String packName, int sliceId, String chunkId) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void notifySessionFailed(int session) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: declared for AssetPackServiceImpl.
    default void notifyError(int reason, String downloadId) {
        throw new UnsupportedOperationException();
    }
}
