// Compile-only shim: androidx.datastore Preferences.Key, for the library code in PreferenceKeyFilter.
package prefs;

public final class PreferenceKey {
    public String name;
}
