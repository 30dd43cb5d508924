// Compile-only shim: an AppLovin SDK internal class (obfuscated f_2, its static lambda body) used by library code merged into TaskDispatcher; no job runs through it.
package com.applovin.impl.sdk;

public final class f_2 {
    public static void a(f_2 value) {
        throw new UnsupportedOperationException();
    }
}
