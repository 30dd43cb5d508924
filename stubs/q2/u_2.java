// Compile-only shim: Material textfield PasswordToggleEndIconDelegate (obfuscated q2.u_2) used by library code merged into DispatchClickListener; no job runs through it.
package q2;

import android.widget.EditText;

public final class u_2 {
    public EditText f;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
