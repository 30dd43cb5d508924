// Compile-only shim: zip4j AsyncZipTask's task parameters, for the library code in MultiTask.
package app.tasks;

public final class TaskRequest {
}
