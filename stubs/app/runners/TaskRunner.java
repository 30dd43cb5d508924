// Compile-only shim: zip4j AsyncZipTask, for the library code in MultiTask.
package app.runners;

import app.archive.TaskContext;
import app.errors.ZipException;
import app.tasks.TaskRequest;

import java.util.concurrent.ExecutorService;

public final class TaskRunner {
    public ExecutorService executor;
    public TaskContext context;

    public void runTask(TaskRequest request, TaskContext context) throws ZipException {
        throw new UnsupportedOperationException();
    }
}
