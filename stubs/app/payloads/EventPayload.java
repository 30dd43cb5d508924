// Compile-only shim: an unidentified library event payload, for the library code in MultiTask.
package app.payloads;

public final class EventPayload {
    public Object value;
}
