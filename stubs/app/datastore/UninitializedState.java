// Compile-only shim: androidx.datastore UnInitialized state, for the library code in MultiListener.
package app.datastore;

public final class UninitializedState extends AppState {
    public static UninitializedState INSTANCE;
}
