// Compile-only shim: androidx.activity FullyDrawnReporter, for the library code in TaskDispatcher.
package androidx.activity;

public final class k_2 {
    public static void a(k_2 reporter) {
        throw new UnsupportedOperationException();
    }
}
