// Compile-only shim: androidx.datastore Preferences and Preferences.Key, for the library code in PreferenceKeyFilter.
package androidx.datastore.preferences.core;

import java.util.Map;

public abstract class Preferences {
    public abstract Map asMap();

    public static final class Key {
        public String getName() {
            throw new UnsupportedOperationException();
        }
    }
}
