// Compile-only shim: kotlinx flow.internal NULL symbol used by library code merged into MultiListener; no job runs through it.
package app.symbols;

import app.logging.PlayCoreLogger;

public final class FlowSymbols {
    public static PlayCoreLogger NULL_VALUE;
}
