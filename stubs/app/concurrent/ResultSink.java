// Compile-only shim: the Firebase DelegatingScheduledFuture result sink, for the library code in MultiTask.
package app.concurrent;

public interface ResultSink {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
