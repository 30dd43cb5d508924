// Compile-only shim: a Material date picker class, probably MaterialDatePicker, for the library code in DispatchClickListener.
package com.google.android.material.datepicker;

public final class k_2 {
    public void O() {
        throw new UnsupportedOperationException();
    }
}
