// Compile-only shim: AppLovin SDK AppLovinFullscreenActivity (its static lambda bodies), for the library code in TaskDispatcher and MultiTask.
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
