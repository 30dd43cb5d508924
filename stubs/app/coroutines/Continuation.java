// Compile-only shim: kotlin Continuation, for the library code in MultiListener.
package app.coroutines;

public interface Continuation {
}
