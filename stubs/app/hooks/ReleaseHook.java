// Compile-only shim: an unidentified library executor release hook, for the library code in MultiTask.
package app.hooks;

public interface ReleaseHook {
    void release();
}
