// Compile-only shim: androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (obfuscated j) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.activity;

public final class j {
    public Runnable b;
}
