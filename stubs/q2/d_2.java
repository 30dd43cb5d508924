// Compile-only shim: Material textfield ClearTextEndIconDelegate, for the library code in DispatchClickListener.
package q2;

import android.widget.EditText;

public final class d_2 {
    public EditText i;

    public void q() {
        throw new UnsupportedOperationException();
    }
}
