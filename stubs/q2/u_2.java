// Compile-only shim: Material textfield PasswordToggleEndIconDelegate, for the library code in DispatchClickListener.
package q2;

import android.widget.EditText;

public final class u_2 {
    public EditText f;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
