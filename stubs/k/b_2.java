// Compile-only shim: androidx.appcompat ActionMode, for the library code in ViewClickListener.
package k;

public final class b_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
