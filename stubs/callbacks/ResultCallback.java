// Compile-only shim: an unidentified library completion callback, for the library code in TaskDispatcher.
package callbacks;

public interface ResultCallback {
    void complete(Object result);
}
