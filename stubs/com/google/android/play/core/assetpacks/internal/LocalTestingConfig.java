// Compile-only shim: Play Core's local-testing config (getLocalTestingDir), declared for
// SwitchingProvider without behaviour.
package com.google.android.play.core.assetpacks.internal;

import android.content.Context;

import java.io.File;

public final class LocalTestingConfig {
    public static File getLocalTestingDir(Context context) {
        throw new UnsupportedOperationException();
    }
}
