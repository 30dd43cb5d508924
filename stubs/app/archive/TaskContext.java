// Compile-only shim: zip4j ProgressMonitor, for the library code in MultiTask.
package app.archive;

public final class TaskContext {
}
