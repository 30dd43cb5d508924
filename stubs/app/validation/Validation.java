// Compile-only shim: androidx.core Preconditions, for the library code in MultiListener.
package app.validation;

public final class Validation {
    public static void requireNonNull(Object value, String message) {
        throw new UnsupportedOperationException();
    }
}
