// Compile-only shim: Material MaterialCalendar (obfuscated j) used by library code merged into ViewClickListener; no job runs through it.
package com.google.android.material.datepicker;

public final class j {
    public int Y;

    public void N(int selector) {
        throw new UnsupportedOperationException();
    }
}
