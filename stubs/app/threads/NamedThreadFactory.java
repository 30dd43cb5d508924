// Compile-only shim: OkHttp's thread factory, for the library code in MultiListener.
package app.threads;

import java.util.concurrent.ThreadFactory;

public interface NamedThreadFactory extends ThreadFactory {
}
