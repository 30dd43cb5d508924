// Compile-only shim: a library Callable run by a Tasks.call-style helper used by library code merged into MultiTask; no job runs through it.
package app.values;

public interface ValueTask {
    Object compute();
}
