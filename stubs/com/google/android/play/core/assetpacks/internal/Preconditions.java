// Compile-only shim: Play Core's internal null check, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class Preconditions {
    public static void checkNotNull(Object value) {
        throw new UnsupportedOperationException();
    }
}
