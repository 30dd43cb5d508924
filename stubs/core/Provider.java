// Compile-only shim: Play Core's internal dependency Provider, declared for SwitchingProvider without behaviour.
package core;

public interface Provider {
    Object get();
}
