// Compile-only shim: an unidentified library wrapper, for the library code in MultiTask.
package app.wrappers;

public final class Wrapper {
    public Object delegate;
}
