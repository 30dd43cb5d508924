// Compile-only shim: OkHttp TaskRunner used by library code merged into MultiListener; no job runs through it.
package app.scheduler;

public final class Scheduler {
    public static Scheduler DEFAULT;
}
