// Compile-only shim: kotlinx internal Symbol used by library code merged into MultiListener; no job runs through it.
package app.logging;

public final class PlayCoreLogger {
}
