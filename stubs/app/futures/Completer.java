// Compile-only shim: the Firebase DelegatingScheduledFuture completer, for the library code in MultiTask.
package app.futures;

public final class Completer {
    public Object sink;
}
