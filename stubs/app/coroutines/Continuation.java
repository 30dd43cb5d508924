// Compile-only shim: kotlin Continuation used by library code merged into MultiListener; no job runs through it.
package app.coroutines;

public interface Continuation {
}
