// Compile-only shim: kotlinx flow.internal NULL symbol, for the library code in MultiListener.
package app.symbols;

import app.logging.PlayCoreLogger;

public final class FlowSymbols {
    public static PlayCoreLogger NULL_VALUE;
}
