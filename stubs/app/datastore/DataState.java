// Compile-only shim: androidx.datastore Data state, for the library code in MultiListener.
package app.datastore;

public final class DataState extends AppState {
}
