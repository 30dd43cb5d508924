// Compile-only shim: androidx.appcompat ActionMode (obfuscated k.b_2) used by library code merged into ViewClickListener; no job runs through it.
package k;

public final class b_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
