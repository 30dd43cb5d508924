// Compile-only shim: an unidentified library wrapper used by library code merged into MultiTask; no job runs through it.
package app.wrappers;

public final class Wrapper {
    public Object delegate;
}
