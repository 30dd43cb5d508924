// Compile-only shim: kotlinx StateFlowImpl used by library code merged into MultiListener; no job runs through it.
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
