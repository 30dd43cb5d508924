// Compile-only shim: the Play Core internal lazy Provider used by library code merged into SwitchingProvider; no job runs through it.
package core;

public final class LazyProvider implements Provider {
    public LazyProvider(Provider provider) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
