// Compile-only shim: Material timepicker RadialViewGroup (obfuscated e_2) used by library code merged into TaskDispatcher; no job runs through it.
package com.google.android.material.timepicker;

public final class e_2 {
    public void f() {
        throw new UnsupportedOperationException();
    }
}
