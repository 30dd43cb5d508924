// Compile-only shim: androidx.datastore UnInitialized state used by library code merged into MultiListener; no job runs through it.
package app.datastore;

public final class UninitializedState extends AppState {
    public static UninitializedState INSTANCE;
}
