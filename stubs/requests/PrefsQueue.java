// Compile-only shim: Firebase Messaging SharedPreferencesQueue used by library code merged into TaskDispatcher; no job runs through it.
package requests;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PrefsQueue {
    public ArrayDeque<String> items;
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
