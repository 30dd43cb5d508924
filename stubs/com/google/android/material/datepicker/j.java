// Compile-only shim: Material MaterialCalendar, for the library code in ViewClickListener.
package com.google.android.material.datepicker;

public final class j {
    public int Y;

    public void N(int selector) {
        throw new UnsupportedOperationException();
    }
}
