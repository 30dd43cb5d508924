// Compile-only shim: kotlin NoWhenBranchMatchedException, for the library code in MultiListener.
package app.errors;

public final class NoMatchingBranchException extends RuntimeException {
}
