// Compile-only shim: androidx.core Preconditions used by library code merged into MultiListener; no job runs through it.
package app.validation;

public final class Validation {
    public static void requireNonNull(Object value, String message) {
        throw new UnsupportedOperationException();
    }
}
