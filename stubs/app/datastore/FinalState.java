// Compile-only shim: androidx.datastore Final state, for the library code in MultiListener.
package app.datastore;

public final class FinalState extends AppState {
}
