// Compile-only shim: Play Core's internal service check, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

import android.content.Context;

public final class PackageUtils {
    public static boolean isServiceAvailable(Context context) {
        throw new UnsupportedOperationException();
    }
}
