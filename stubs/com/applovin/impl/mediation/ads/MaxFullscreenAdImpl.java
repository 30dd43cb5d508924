// Compile-only shim: AppLovin SDK MaxFullscreenAdImpl and its inner b_2 (their static lambda bodies) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.mediation.ads;

public final class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
        throw new UnsupportedOperationException();
    }

    public static final class b_2 {
        public static void d(b_2 value) {
            throw new UnsupportedOperationException();
        }
    }
}
