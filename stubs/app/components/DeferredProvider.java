// Compile-only shim: Firebase components OptionalProvider used by library code merged into MultiTask; no job runs through it.
package app.components;

import app.handlers.Subscriber;
import app.suppliers.ValueSupplier;

public final class DeferredProvider {
    public static ValueSupplier NOT_PROVIDED;
    public ValueSupplier supplier;
    public Subscriber subscriber;
}
