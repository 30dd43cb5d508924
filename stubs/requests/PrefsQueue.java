// Compile-only shim: Firebase Messaging SharedPreferencesQueue, for the library code in TaskDispatcher.
package requests;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefsQueue {
    public ArrayDeque<String> items;
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
