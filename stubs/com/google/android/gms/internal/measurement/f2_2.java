// Compile-only shim: kotlin ResultKt.throwOnFailure, for the library code in PreferenceKeyFilter.
package com.google.android.gms.internal.measurement;

public final class f2_2 {
    public static void N(Object result) {
        throw new UnsupportedOperationException();
    }
}
