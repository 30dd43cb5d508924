// Compile-only shim: Material timepicker RadialViewGroup, for the library code in TaskDispatcher.
package com.google.android.material.timepicker;

public final class e_2 {
    public void f() {
        throw new UnsupportedOperationException();
    }
}
