// Compile-only shim: androidx.lifecycle ProcessLifecycleOwner (its fields are not public in the library), for the library code in TaskDispatcher.
package androidx.lifecycle;

public final class E_2 {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
