// Stand-in for Firebase Remote Config (not served here): h3.j is ConfigFetchHandler.
// i = default minimum fetch interval (12 h), c = executor, e = fetched cache,
// g = settings preferences, h = custom HTTP headers. The fetch itself is h3.h_2.
package h3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class j {

    public static long i = 43200;

    public final Executor c;
    public final e_2 e;
    public final n_2 g;
    public final Map<String, String> h = new HashMap<>();

    public j(Executor executor, e_2 fetched, n_2 settings) {
        c = executor;
        e = fetched;
        g = settings;
    }
}
