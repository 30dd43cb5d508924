// Compile-only shim: Firebase inject.Provider, for the library code in MultiTask.
package app.suppliers;

public interface ValueSupplier {
    Object get();
}
