// Compile-only shim: androidx.datastore PreferencesProto.Value, for the library code in PreferenceSchema.
package flow;

public final class ContentDatabaseHelper {
    public static Object defaultInstance() {
        throw new UnsupportedOperationException();
    }
}
