// Compile-only shim: zip4j AsyncZipTask (its members are not public), for the library code in MultiTask.
package app.runners;

import app.tasks.TaskRequest;

import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public final class TaskRunner {
    public ExecutorService executorService;
    public ProgressMonitor progressMonitor;

    public void performTaskWithErrorHandling(TaskRequest taskParameters, ProgressMonitor progressMonitor) throws ZipException {
        throw new UnsupportedOperationException();
    }
}
