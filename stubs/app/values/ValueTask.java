// Compile-only shim: a library Callable run by a Tasks.call-style helper, for the library code in MultiTask.
package app.values;

public interface ValueTask {
    Object compute();
}
