// Compile-only shim: androidx.datastore PreferenceDataStore's updateData lambda, for the library code in MultiListener.
package app.transform;

import kotlin.jvm.functions.Function2;

public final class WrappedTransform implements Function2 {
    public WrappedTransform(Function2 transform, Object continuation) {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }
}
