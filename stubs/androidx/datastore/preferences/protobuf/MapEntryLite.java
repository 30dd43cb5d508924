// Compile-only shim: androidx.datastore protobuf MapEntryLite, for the library code in PreferenceSchema.
package androidx.datastore.preferences.protobuf;

public final class MapEntryLite {
    public MapEntryLite(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
    }
}
