// Compile-only shim: Play Core's logger, declared for AssetPackServiceImpl without behaviour.
package com.google.android.play.core.assetpacks.internal;

public final class PlayCoreLogger {
    public PlayCoreLogger(String tag, int level) {
    }

    public void debug(String message, Object... args) {
        throw new UnsupportedOperationException();
    }

    public void info(String message, Object... args) {
        throw new UnsupportedOperationException();
    }

    public void warn(String message, Object... args) {
        throw new UnsupportedOperationException();
    }

    public void error(String message, Object... args) {
        throw new UnsupportedOperationException();
    }
}
