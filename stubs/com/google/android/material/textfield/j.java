// Compile-only shim: Material textfield DropdownMenuEndIconDelegate (not public in the library), for the library code in DispatchClickListener.
package com.google.android.material.textfield;

public final class j {
    public void u() {
        throw new UnsupportedOperationException();
    }
}
