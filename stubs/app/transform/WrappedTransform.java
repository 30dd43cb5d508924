// Compile-only shim: androidx.datastore PreferenceDataStore's updateData lambda used by library code merged into MultiListener; no job runs through it.
package app.transform;

import app.function.Function2;

public final class WrappedTransform implements Function2 {
    public WrappedTransform(Function2 transform, Object continuation) {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }
}
