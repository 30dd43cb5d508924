// Compile-only shim: Firebase inject.Provider used by library code merged into MultiTask; no job runs through it.
package app.suppliers;

public interface ValueSupplier {
    Object get();
}
