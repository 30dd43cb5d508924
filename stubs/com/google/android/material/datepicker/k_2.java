// Compile-only shim: a Material date picker class, probably MaterialDatePicker (obfuscated k_2) used by library code merged into DispatchClickListener; no job runs through it.
package com.google.android.material.datepicker;

public final class k_2 {
    public void O() {
        throw new UnsupportedOperationException();
    }
}
