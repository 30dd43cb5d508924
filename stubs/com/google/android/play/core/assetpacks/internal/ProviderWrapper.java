// Compile-only shim: Play Asset Delivery's internal Provider wrapper, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class ProviderWrapper implements Provider {
    public ProviderWrapper(Provider provider, int kind) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
