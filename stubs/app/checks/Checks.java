// Compile-only shim: kotlin Intrinsics used by library code merged into MultiListener; no job runs through it.
package app.checks;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        throw new UnsupportedOperationException();
    }

    public static boolean areEqual(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
