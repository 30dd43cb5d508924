// Compile-only shim: kotlinx StateFlowImpl, for the library code in MultiListener.
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder {
    public static AtomicReferenceFieldUpdater STATE_UPDATER;

    public StateHolder(Object initialState) {
    }

    public boolean compareAndSet(Object expect, Object update) {
        throw new UnsupportedOperationException();
    }
}
