// Compile-only shim: androidx.fragment SpecialEffectsController.Operation, for the library code in MultiListener.
package androidx.fragment.app;

public final class W_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
