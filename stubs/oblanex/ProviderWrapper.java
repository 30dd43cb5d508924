// Compile-only shim: a Play Asset Delivery internal Provider used by library code merged into SwitchingProvider; no job runs through it.
package oblanex;

import core.Provider;

public final class ProviderWrapper implements Provider {
    public ProviderWrapper(Provider provider, int kind) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
