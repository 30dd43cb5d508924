// Compile-only shim: the Play Core internal dependency Provider used by library code merged into SwitchingProvider; no job runs through it.
package core;

public interface Provider {
    Object get();
}
