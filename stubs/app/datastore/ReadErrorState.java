// Compile-only shim: androidx.datastore ReadException state, for the library code in MultiListener.
package app.datastore;

public final class ReadErrorState extends AppState {
}
