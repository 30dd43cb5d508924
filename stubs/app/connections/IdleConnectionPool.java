// Compile-only shim: OkHttp RealConnectionPool used by library code merged into MultiListener; no job runs through it.
package app.connections;

import app.scheduler.Scheduler;

import java.util.concurrent.TimeUnit;

public final class IdleConnectionPool {
    public IdleConnectionPool(Scheduler scheduler, TimeUnit timeUnit) {
    }
}
