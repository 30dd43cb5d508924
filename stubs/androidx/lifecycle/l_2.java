// Compile-only shim: androidx.lifecycle Lifecycle.Event (obfuscated l_2) used by library code merged into TaskDispatcher; no job runs through it.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
