// Compile-only shim: androidx.datastore protobuf WireFormat.FieldType, for the library code in PreferenceSchema.
package androidx.datastore.preferences.protobuf;

public enum o0_2 {
    STRING,
    MESSAGE
}
