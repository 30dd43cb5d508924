// Compile-only shim: androidx.datastore PreferencesProto.Value used by library code merged into PreferenceSchema; no job runs through it.
package flow;

public final class ContentDatabaseHelper {
    public static Object defaultInstance() {
        throw new UnsupportedOperationException();
    }
}
