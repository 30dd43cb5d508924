// Compile-only shim: an unidentified library request, for the library code in MultiTask.
package app.requests;

public final class Request {
}
