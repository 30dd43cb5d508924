// Compile-only shim: kotlin Intrinsics, for the library code in MultiListener.
package app.checks;

public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        throw new UnsupportedOperationException();
    }

    public static boolean areEqual(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
