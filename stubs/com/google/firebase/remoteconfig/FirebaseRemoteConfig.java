// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served here).
// getString(key) gives the active value, else the default, else "". activate() makes the fetched
// values active and tells the realtime listeners which keys changed; its Task says whether anything
// changed.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns string parameters from the activated values, then the defaults, then an empty string,
 * and activates fetched values into the activated cache.
 */
public final class FirebaseRemoteConfig {

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final ConfigRealtimeHandler configRealtimeHandler;

    public FirebaseRemoteConfig(Context context, Executor executor, ConfigCacheClient defaultConfigsCache,
            ConfigFetchHandler fetchHandler, ConfigGetParameterHandler getHandler, ConfigRealtimeHandler configRealtimeHandler) {
        this.context = context;
        this.executor = executor;
        this.defaultConfigsCache = defaultConfigsCache;
        this.fetchHandler = fetchHandler;
        this.getHandler = getHandler;
        this.configRealtimeHandler = configRealtimeHandler;
    }

    public String getString(String key) {
        ConfigContainer active = getHandler.activatedConfigsCache.getBlocking();
        String value = stringOf(active, key);
        if (value != null) {
            getHandler.callListeners(key, active);
            return value;
        }
        value = stringOf(getHandler.defaultConfigsCache.getBlocking(), key);
        if (value != null) {
            return value;
        }
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
        return "";
    }

    public Task<Boolean> activate() {
        final Task<ConfigContainer> fetchedTask = fetchHandler.fetchedConfigsCache.get();
        final Task<ConfigContainer> activeTask = getHandler.activatedConfigsCache.get();
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(executor, new Continuation<List<Task<?>>, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<List<Task<?>>> both) {
                if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                    return Tasks.forResult(false);
                }
                ConfigContainer fetched = fetchedTask.getResult();
                // Firebase Remote Config decides freshness by fetch time and clears the fetched
                // cache after activating; here fetched values count as new only when a key was
                // added, removed or changed, and the fetched cache is left as is.
                final Set<String> changed = changedKeys(activeTask.isSuccessful() ? activeTask.getResult() : null, fetched);
                if (changed.isEmpty()) {
                    return Tasks.forResult(false);
                }
                return getHandler.activatedConfigsCache.put(fetched).continueWith(executor, new Continuation<ConfigContainer, Boolean>() {
                    @Override
                    public Boolean then(Task<ConfigContainer> put) {
                        if (!put.isSuccessful()) {
                            return false;
                        }
                        List<ConfigUpdateListener> listeners;
                        // Firebase calls update listeners from its realtime handler, not from
                        // activate(); here activate() calls them itself.
                        synchronized (configRealtimeHandler) {
                            listeners = new ArrayList<>(configRealtimeHandler.listeners);
                        }
                        ConfigUpdate update = new ConfigUpdate(changed);
                        for (ConfigUpdateListener listener : listeners) {
                            listener.onUpdate(update);
                        }
                        return true;
                    }
                });
            }
        });
    }

    public static String stringOf(ConfigContainer container, String key) {
        if (container == null) {
            return null;
        }
        try {
            return container.configsJson.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    // Keys added, removed or given another value between the active and the fetched values.
    public static Set<String> changedKeys(ConfigContainer active, ConfigContainer fetched) {
        JSONObject before = active == null ? new JSONObject() : active.configsJson;
        JSONObject after = fetched.configsJson;
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = before.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        for (Iterator<String> it = after.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Set<String> changed = new HashSet<>();
        for (String key : keys) {
            if (before.has(key) != after.has(key)
                    || !String.valueOf(before.opt(key)).equals(String.valueOf(after.opt(key)))) {
                changed.add(key);
            }
        }
        return changed;
    }
}
