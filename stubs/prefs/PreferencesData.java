// Compile-only shim: androidx.datastore Preferences used by library code merged into PreferenceKeyFilter; no job runs through it.
package prefs;

import java.util.Map;

public final class PreferencesData {
    public Map asMap() {
        throw new UnsupportedOperationException();
    }
}
