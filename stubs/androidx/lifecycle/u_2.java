// Compile-only shim: androidx.lifecycle LifecycleRegistry, for the library code in TaskDispatcher.
package androidx.lifecycle;

public final class u_2 {
    public void e(l_2 event) {
        throw new UnsupportedOperationException();
    }
}
