// Stand-in for Firebase Remote Config (not served here): the continuation of
// ConfigFetchHandler.fetch(minimumFetchInterval, headers), run after the fetched cache is read.
// No Remote Config server is reachable here, so the fetch brings no new values: the fetched cache
// keeps what it holds and the fetch completes successfully with no new configs (null).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {

    public final ConfigFetchHandler handler;
    public final long minimumFetchIntervalInSeconds;
    public final Map headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, Map headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetch) {
        return Tasks.forResult(null);
    }
}
