// Compile-only shim: Material textfield ClearTextEndIconDelegate (obfuscated q2.d_2) used by library code merged into DispatchClickListener; no job runs through it.
package q2;

import android.widget.EditText;

public final class d_2 {
    public EditText i;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
