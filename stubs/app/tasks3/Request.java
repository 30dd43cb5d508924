// Compile-only shim: an unidentified library request used by library code merged into MultiTask; no job runs through it.
package app.tasks3;

public final class Request {
}
