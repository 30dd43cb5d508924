// Compile-only shim: androidx.lifecycle Lifecycle.Event, for the library code in TaskDispatcher.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
