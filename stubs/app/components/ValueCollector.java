// Compile-only shim: Firebase components LazySet, for the library code in MultiTask.
package app.components;

import java.util.Set;

public final class ValueCollector {
    public Set values;
    public Set pending;
}
