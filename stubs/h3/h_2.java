// Stand-in for Firebase Remote Config (not served here): h3.h_2 is the continuation of
// ConfigFetchHandler.fetch(minimumFetchInterval, headers), run after the fetched cache is read.
// No Remote Config server is reachable here, so the fetch brings no new values: the fetched cache
// keeps what it holds and the fetch completes successfully with no new configs (null).
package h3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class h_2 implements Continuation<g_2, Task<g_2>> {

    public final j handler;
    public final long minimumFetchIntervalInSeconds;
    public final Map headers;

    public h_2(j handler, long minimumFetchIntervalInSeconds, Map headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<g_2> then(Task<g_2> cachedFetch) {
        return Tasks.forResult(null);
    }
}
