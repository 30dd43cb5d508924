// Compile-only shim: androidx.datastore Preferences.Key used by library code merged into PreferenceKeyFilter; no job runs through it.
package prefs;

public final class PreferenceKey {
    public String name;
}
