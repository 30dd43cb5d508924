// Compile-only shim: Play Core's internal dependency Provider, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

public interface Provider {
    Object get();
}
