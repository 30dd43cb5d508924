// Compile-only shim: an unidentified library dispatcher used by library code merged into MultiTask; no job runs through it.
package app.requests;

import app.tasks3.Request;

public interface Dispatcher {
    void dispatch(Request request, int mode);
}
