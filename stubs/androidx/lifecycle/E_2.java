// Compile-only shim: androidx.lifecycle ProcessLifecycleOwner (obfuscated E_2) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.lifecycle;

public final class E_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public u_2 f;
}
