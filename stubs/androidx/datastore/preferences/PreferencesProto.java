// Compile-only shim: androidx.datastore PreferencesProto.Value, for the library code in PreferenceSchema.
package androidx.datastore.preferences;

public final class PreferencesProto {
    public static final class Value {
        public static Value getDefaultInstance() {
            throw new UnsupportedOperationException();
        }
    }
}
