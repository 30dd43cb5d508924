// Compile-only shim: kotlin ResultKt.throwOnFailure (merged class f2_2) used by library code merged into PreferenceKeyFilter; no job runs through it.
package com.google.android.gms.internal.measurement;

public final class f2_2 {
    public static void N(Object result) {
        throw new UnsupportedOperationException();
    }
}
