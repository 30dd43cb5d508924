/*
 * Defines a protobuf map-entry template with string keys and message values, where a missing value
 * defaults to an empty PreferencesProto.Value.
 */
package flow;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferenceSchema {
    public static final MapEntryLite defaultEntry =
            new MapEntryLite(WireFormat.FieldType.STRING, WireFormat.FieldType.MESSAGE, PreferencesProto.Value.getDefaultInstance());
}
