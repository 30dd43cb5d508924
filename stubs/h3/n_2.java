// Stand-in for Firebase Remote Config (not served here): h3.n_2 is ConfigSharedPrefsClient
// (settings and fetch metadata). a = its SharedPreferences.
package h3;

import android.content.SharedPreferences;

public final class n_2 {

    public final SharedPreferences a;

    public n_2(SharedPreferences preferences) {
        a = preferences;
    }
}
