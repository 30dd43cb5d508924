// Compile-only shim: AppLovin SDK MaxFullscreenAdImpl and its inner b_2 (their static lambda bodies), for the library code in TaskDispatcher.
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
