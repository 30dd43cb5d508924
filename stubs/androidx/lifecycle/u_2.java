// Compile-only shim: androidx.lifecycle LifecycleRegistry (obfuscated u_2) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.lifecycle;

public final class u_2 {
    public void e(l_2 event) {
        throw new UnsupportedOperationException();
    }
}
