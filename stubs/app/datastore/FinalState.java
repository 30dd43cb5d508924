// Compile-only shim: androidx.datastore Final state used by library code merged into MultiListener; no job runs through it.
package app.datastore;

public final class FinalState extends AppState {
}
