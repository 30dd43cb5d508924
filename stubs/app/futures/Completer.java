// Compile-only shim: the Firebase DelegatingScheduledFuture completer used by library code merged into MultiTask; no job runs through it.
package app.futures;

public final class Completer {
    public Object sink;
}
