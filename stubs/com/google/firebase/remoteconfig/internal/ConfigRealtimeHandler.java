// Stand-in for Firebase Remote Config's ConfigRealtimeHandler (not served here): the config update
// listeners (FirebaseRemoteConfig.activate() tells them which keys changed).
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigRealtimeHandler {

    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    public synchronized void beginRealtime() {
        // The real handler opens a stream to the Remote Config realtime server here. No such
        // server is reachable, so no update ever arrives from it.
    }
}
