// Compile-only shim: Firebase inject.Deferred.DeferredHandler, for the library code in MultiTask.
package app.handlers;

public interface Subscriber {
}
