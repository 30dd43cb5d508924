// Compile-only shim: androidx.datastore protobuf MapEntryLite, for the library code in PreferenceSchema.
package androidx.datastore.preferences.protobuf;

public final class E_2 {
    public E_2(o0_2 keyType, o0_2 valueType, Object defaultValue) {
    }
}
