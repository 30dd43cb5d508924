// Stand-in for Firebase (not served here): J2.j is com.google.firebase.concurrent.DirectExecutor,
// which runs each task at once on the calling thread.
package J2;

import java.util.concurrent.Executor;

public enum j implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
