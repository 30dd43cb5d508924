// Compile-only shim: androidx.datastore State used by library code merged into MultiListener; no job runs through it.
package app.datastore;

public abstract class AppState {
    public int version;
}
