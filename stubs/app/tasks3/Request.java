// Compile-only shim: an unidentified library request, for the library code in MultiTask.
package app.tasks3;

public final class Request {
}
