// Compile-only shim: androidx.activity FullyDrawnReporter (obfuscated k_2) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.activity;

public final class k_2 {
    public static void a(k_2 reporter) {
        throw new UnsupportedOperationException();
    }
}
