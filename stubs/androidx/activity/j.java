// Compile-only shim: androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl, for the library code in TaskDispatcher.
package androidx.activity;

public final class j {
    public Runnable b;
}
