// Compile-only shim: kotlinx internal Symbol, for the library code in MultiListener.
package app.logging;

public final class PlayCoreLogger {
}
