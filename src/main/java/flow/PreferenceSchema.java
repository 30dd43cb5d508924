package flow;

import androidx.datastore.preferences.protobuf.E_2;
import androidx.datastore.preferences.protobuf.o0_2;

public abstract class PreferenceSchema {
    public static final E_2 defaultEntry =
            new E_2(o0_2.STRING, o0_2.MESSAGE, ContentDatabaseHelper.defaultInstance());
}
