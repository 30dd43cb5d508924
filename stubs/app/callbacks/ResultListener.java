// Compile-only shim: androidx.core CancellationSignal.OnCancelListener, for the library code in MultiListener.
package app.callbacks;

public interface ResultListener {
    void onDataReady();
}
