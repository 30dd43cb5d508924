// Compile-only shim: an AppLovin SDK internal class (obfuscated b_2, its static lambda body) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.sdk;

public final class b_2 {
    public static void a(b_2 value) {
        throw new UnsupportedOperationException();
    }
}
