// Compile-only shim: Firebase inject.Deferred.DeferredHandler used by library code merged into MultiTask; no job runs through it.
package app.handlers;

public interface Subscriber {
}
