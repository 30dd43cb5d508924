// Compile-only shim: an AppLovin SDK internal class (its static lambda body), for the library code in TaskDispatcher.
package com.applovin.impl.sdk;

public final class f_2 {
    public static void a(f_2 value) {
        throw new UnsupportedOperationException();
    }
}
