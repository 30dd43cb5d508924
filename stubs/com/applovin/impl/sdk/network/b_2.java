// Compile-only shim: an AppLovin SDK network class (its static lambda body), for the library code in TaskDispatcher.
package com.applovin.impl.sdk.network;

public final class b_2 {
    public static void d(b_2 value) {
        throw new UnsupportedOperationException();
    }
}
