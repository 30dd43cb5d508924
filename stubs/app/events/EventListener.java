// Compile-only shim: an unidentified library event listener, for the library code in MultiTask.
package app.events;

public interface EventListener {
    void onEvent(Object value);
}
