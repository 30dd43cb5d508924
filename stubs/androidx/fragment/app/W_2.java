// Compile-only shim: androidx.fragment SpecialEffectsController.Operation (obfuscated W_2) used by library code merged into MultiListener; no job runs through it.
package androidx.fragment.app;

public final class W_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
