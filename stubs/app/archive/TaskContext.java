// Compile-only shim: zip4j ProgressMonitor used by library code merged into MultiTask; no job runs through it.
package app.archive;

public final class TaskContext {
}
