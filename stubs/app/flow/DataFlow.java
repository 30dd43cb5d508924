// Compile-only shim: kotlinx Flow, for the library code in MultiListener.
package app.flow;

public interface DataFlow {
}
