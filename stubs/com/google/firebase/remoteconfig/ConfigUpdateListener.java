// Stand-in for Firebase Remote Config (not served here): a listener for config updates, kept in
// S0.l_2.a and told by g3.b_2.activate() which keys changed.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate update);

    void onError(Exception error);
}
