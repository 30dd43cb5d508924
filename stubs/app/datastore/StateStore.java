// Compile-only shim: androidx.datastore DataStore (updateData, data), for the library code in MultiListener.
package app.datastore;

import app.coroutines.Continuation;
import app.flow.DataFlow;
import app.function.Function2;

public interface StateStore {
    Object sendRequest(Function2 transform, Continuation continuation);

    DataFlow getCoroutineContext();
}
