// Compile-only shim: the Firebase DelegatingScheduledFuture result sink used by library code merged into MultiTask; no job runs through it.
package app.concurrent;

public interface ResultSink {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
