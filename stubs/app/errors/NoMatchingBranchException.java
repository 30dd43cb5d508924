// Compile-only shim: kotlin NoWhenBranchMatchedException used by library code merged into MultiListener; no job runs through it.
package app.errors;

public final class NoMatchingBranchException extends RuntimeException {
}
