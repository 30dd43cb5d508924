// Compile-only shim: an AppLovin SDK network class (obfuscated b_2, its static lambda body) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.sdk.network;

public final class b_2 {
    public static void d(b_2 value) {
        throw new UnsupportedOperationException();
    }
}
