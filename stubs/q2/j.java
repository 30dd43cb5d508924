// Compile-only shim: Material textfield DropdownMenuEndIconDelegate, for the library code in DispatchClickListener.
package q2;

public final class j {
    public void u() {
        throw new UnsupportedOperationException();
    }
}
