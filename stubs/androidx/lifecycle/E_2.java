// Compile-only shim: androidx.lifecycle ProcessLifecycleOwner, for the library code in TaskDispatcher.
package androidx.lifecycle;

public final class E_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry registry;
}
