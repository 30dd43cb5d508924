// Compile-only shim: an unidentified library event listener used by library code merged into MultiTask; no job runs through it.
package app.events;

public interface EventListener {
    void onEvent(Object value);
}
