// Compile-only shim: Firebase components OptionalProvider, for the library code in MultiTask.
package app.components;

import app.handlers.Subscriber;
import app.suppliers.ValueSupplier;

public final class DeferredProvider {
    public static ValueSupplier NOT_PROVIDED;
    public ValueSupplier supplier;
    public Subscriber subscriber;
}
