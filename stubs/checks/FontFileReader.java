// Compile-only shim: a Play Core internal null check used by library code merged into SwitchingProvider; no job runs through it.
package checks;

public final class FontFileReader {
    public static void checkNotNull(Object value) {
        throw new UnsupportedOperationException();
    }
}
