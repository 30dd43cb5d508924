// Compile-only shim: Play Core's internal lazy Provider, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class LazyProvider implements Provider {
    public LazyProvider(Provider provider) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
