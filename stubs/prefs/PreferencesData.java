// Compile-only shim: androidx.datastore Preferences, for the library code in PreferenceKeyFilter.
package prefs;

import java.util.Map;

public final class PreferencesData {
    public Map asMap() {
        throw new UnsupportedOperationException();
    }
}
