// Compile-only shim: OkHttp's thread factory used by library code merged into MultiListener; no job runs through it.
package app.threads;

import java.util.concurrent.ThreadFactory;

public interface NamedThreadFactory extends ThreadFactory {
}
