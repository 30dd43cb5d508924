// Compile-only shim: an unidentified library dispatcher, for the library code in MultiTask.
package app.requests;

public interface Dispatcher {
    void dispatch(Request request, int mode);
}
