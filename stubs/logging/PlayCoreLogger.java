// Compile-only shim: the Play Core logger used by library code merged into AssetPackServiceImpl; no job runs through it.
package logging;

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
