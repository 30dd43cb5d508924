// Compile-only shim: androidx.datastore Data state used by library code merged into MultiListener; no job runs through it.
package app.datastore;

public final class DataState extends AppState {
}
