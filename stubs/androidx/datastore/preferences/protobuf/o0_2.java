// Compile-only shim: androidx.datastore protobuf WireFormat.FieldType (obfuscated o0_2) used by library code merged into PreferenceSchema; no job runs through it.
package androidx.datastore.preferences.protobuf;

public enum o0_2 {
    STRING,
    MESSAGE
}
