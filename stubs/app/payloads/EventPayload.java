// Compile-only shim: an unidentified library event payload used by library code merged into MultiTask; no job runs through it.
package app.payloads;

public final class EventPayload {
    public Object value;
}
