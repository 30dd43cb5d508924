// Compile-only shim: zip4j AsyncZipTask's task parameters used by library code merged into MultiTask; no job runs through it.
package app.tasks;

public final class TaskRequest {
}
