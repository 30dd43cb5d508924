// Stand-in for Firebase Remote Config (not served here): a listener for config updates, kept in
// ConfigRealtimeHandler.listeners and told by FirebaseRemoteConfig.activate() which keys changed.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate update);

    void onError(Exception error);
}
