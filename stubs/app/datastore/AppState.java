// Compile-only shim: androidx.datastore State, for the library code in MultiListener.
package app.datastore;

public abstract class AppState {
    public int version;
}
