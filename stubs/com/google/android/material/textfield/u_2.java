// Compile-only shim: Material textfield PasswordToggleEndIconDelegate (not public in the library), for the library code in DispatchClickListener.
package com.google.android.material.textfield;

import android.widget.EditText;

public final class u_2 {
    public EditText f;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
