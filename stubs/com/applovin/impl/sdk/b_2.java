// Compile-only shim: an AppLovin SDK internal class (its static lambda body), for the library code in TaskDispatcher.
package com.applovin.impl.sdk;

public final class b_2 {
    public static void a(b_2 value) {
        throw new UnsupportedOperationException();
    }
}
