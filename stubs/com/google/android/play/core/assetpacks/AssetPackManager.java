// Stand-in for Play Asset Delivery's AssetPackManager (not served here): the members the app calls.
// Its one implementation is AssetPackManagerImpl.
package com.google.android.play.core.assetpacks;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface AssetPackManager {
    AssetPackLocation getPackLocation(String packName);

    void registerListener(AssetPackStateUpdateListener listener);

    void unregisterListener(AssetPackStateUpdateListener listener);

    void fetch(List<String> packNames);

    Task<Integer> showConfirmationDialog(Activity activity);
}
