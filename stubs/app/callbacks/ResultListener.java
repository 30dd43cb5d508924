// Compile-only shim: androidx.core CancellationSignal.OnCancelListener used by library code merged into MultiListener; no job runs through it.
package app.callbacks;

public interface ResultListener {
    void onDataReady();
}
