// Compile-only shim: Material textfield ClearTextEndIconDelegate (not public in the library), for the library code in DispatchClickListener.
package com.google.android.material.textfield;

import android.widget.EditText;

public final class d_2 {
    public EditText i;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
