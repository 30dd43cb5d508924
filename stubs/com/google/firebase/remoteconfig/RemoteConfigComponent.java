// Stand-in for Firebase Remote Config's RemoteConfigComponent (not served here).
// getDefault() gives the FirebaseRemoteConfig of the default namespace, with its three file caches
// (fetched, activated, defaults), settings preferences and handlers. All its work runs on the
// calling thread (DirectExecutor).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

import java.util.concurrent.Executor;

public final class RemoteConfigComponent {

    public final Context context;
    public FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) {
            Executor executor = DirectExecutor.INSTANCE;
            ConfigCacheClient fetched = new ConfigCacheClient(context, "frc_firebase_fetch.json", executor);
            ConfigCacheClient activated = new ConfigCacheClient(context, "frc_firebase_activate.json", executor);
            ConfigCacheClient defaults = new ConfigCacheClient(context, "frc_firebase_defaults.json", executor);
            ConfigSharedPrefsClient settings = new ConfigSharedPrefsClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            defaultConfig = new FirebaseRemoteConfig(context, executor, defaults,
                    new ConfigFetchHandler(executor, fetched, settings), new ConfigGetParameterHandler(activated, defaults),
                    new ConfigRealtimeHandler());
        }
        return defaultConfig;
    }
}
