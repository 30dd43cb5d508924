// Compile-only shim: androidx.datastore protobuf WireFormat.FieldType, for the library code in PreferenceSchema.
package androidx.datastore.preferences.protobuf;

public final class WireFormat {
    public enum FieldType {
        STRING,
        MESSAGE
    }
}
