// Compile-only shim: androidx.datastore ReadException state used by library code merged into MultiListener; no job runs through it.
package app.datastore;

public final class ReadErrorState extends AppState {
}
