// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here): the default minimum
// fetch interval (12 h), the fetched cache, the settings preferences and the custom HTTP
// headers. The fetch itself is FetchContinuation.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigSharedPrefsClient frcSharedPrefs;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigSharedPrefsClient frcSharedPrefs) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcSharedPrefs = frcSharedPrefs;
    }
}
