// Compile-only shim: Material textfield DropdownMenuEndIconDelegate (obfuscated q2.j) used by library code merged into DispatchClickListener; no job runs through it.
package q2;

public final class j {
    public void u() {
        throw new UnsupportedOperationException();
    }
}
