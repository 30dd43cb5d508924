// Compile-only shim: an unidentified library completion callback used by library code merged into TaskDispatcher; no job runs through it.
package callbacks;

public interface ResultCallback {
    void complete(Object result);
}
