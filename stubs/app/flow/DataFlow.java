// Compile-only shim: kotlinx Flow used by library code merged into MultiListener; no job runs through it.
package app.flow;

public interface DataFlow {
}
