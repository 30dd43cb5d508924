// Compile-only shim: an unidentified library executor release hook used by library code merged into MultiTask; no job runs through it.
package app.hooks;

public interface ReleaseHook {
    void release();
}
