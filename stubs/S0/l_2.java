// Stand-in for Firebase Remote Config (not served here): S0.l_2 is ConfigRealtimeHandler.
// a = the config update listeners (g3.b_2.activate() tells them which keys changed);
// d() = beginRealtime().
package S0;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class l_2 {

    public final Set<ConfigUpdateListener> a = new LinkedHashSet<>();

    public synchronized void d() {
        // The real handler opens a stream to the Remote Config realtime server here. No such
        // server is reachable, so no update ever arrives from it.
    }
}
