// Compile-only shim: AppLovin SDK AppLovinFullscreenActivity (its static lambda bodies) used by library code merged into TaskDispatcher and MultiTask; no job runs through it.
package com.applovin.adview;

import com.applovin.impl.h2;

public final class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity, h2 value) {
        throw new UnsupportedOperationException();
    }

    public static void b(AppLovinFullscreenActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void c(AppLovinFullscreenActivity activity, Long value) {
        throw new UnsupportedOperationException();
    }
}
