// Compile-only shim: Play Asset Delivery's internal context provider, declared for SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
