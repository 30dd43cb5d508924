// Compile-only shim: OkHttp RealConnectionPool, for the library code in MultiListener.
package app.connections;

import app.scheduler.Scheduler;

import java.util.concurrent.TimeUnit;

public final class IdleConnectionPool {
    public IdleConnectionPool(Scheduler scheduler, TimeUnit timeUnit) {
    }
}
