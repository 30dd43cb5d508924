// Stand-in for Firebase Remote Config (not served here): h3.k_2 is ConfigGetParameterHandler.
// c = activated cache, d = defaults cache; a(key, container) = callListeners,
// b(key, type) = logParameterValueDoesNotExist.
package h3;

import android.util.Log;

public final class k_2 {

    public final e_2 c;
    public final e_2 d;

    public k_2(e_2 activated, e_2 defaults) {
        c = activated;
        d = defaults;
    }

    public void a(String key, g_2 container) {
        // The real handler tells the personalization listeners that Firebase Analytics registers
        // about each active value read. Analytics is not part of this app, so none are registered.
    }

    public static void b(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
