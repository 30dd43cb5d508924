// Compile-only shim: Play Asset Delivery's internal Provider wrapper, declared for SwitchingProvider without behaviour.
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
