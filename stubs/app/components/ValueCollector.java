// Compile-only shim: Firebase components LazySet used by library code merged into MultiTask; no job runs through it.
package app.components;

import java.util.Set;

public final class ValueCollector {
    public Set values;
    public Set pending;
}
