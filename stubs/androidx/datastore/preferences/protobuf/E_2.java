// Compile-only shim: androidx.datastore protobuf MapEntryLite (obfuscated E_2) used by library code merged into PreferenceSchema; no job runs through it.
package androidx.datastore.preferences.protobuf;

public final class E_2 {
    public E_2(o0_2 keyType, o0_2 valueType, Object defaultValue) {
    }
}
