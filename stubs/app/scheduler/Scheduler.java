// Compile-only shim: OkHttp TaskRunner, for the library code in MultiListener.
package app.scheduler;

public final class Scheduler {
    public static Scheduler DEFAULT;
}
