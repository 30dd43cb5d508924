// Stand-in for Firebase Remote Config (not served here): h3.e_2 is ConfigCacheClient, one config
// container kept in memory and in a file under the app's files folder.
// b() = get() (read from the file once, null when there is none), c() = getBlocking() (waits up
// to 5 s, null on failure), d(container) = put() (writes the file, then caches the container).
package h3;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class e_2 {

    public final Context context;
    public final String fileName;
    public final Executor executor;
    public Task<g_2> cached;

    public e_2(Context context, String fileName, Executor executor) {
        this.context = context;
        this.fileName = fileName;
        this.executor = executor;
    }

    public synchronized Task<g_2> b() {
        if (cached == null || (cached.isComplete() && !cached.isSuccessful())) {
            cached = Tasks.call(executor, new Callable<g_2>() {
                @Override
                public g_2 call() throws Exception {
                    FileInputStream in;
                    try {
                        in = context.openFileInput(fileName);
                    } catch (FileNotFoundException e) {
                        return null;
                    }
                    try {
                        byte[] bytes = new byte[in.available()];
                        in.read(bytes, 0, bytes.length);
                        return new g_2(new JSONObject(new String(bytes, "UTF-8")));
                    } finally {
                        in.close();
                    }
                }
            });
        }
        return cached;
    }

    public g_2 c() {
        Task<g_2> task = b();
        if (!task.isComplete()) {
            final CountDownLatch done = new CountDownLatch(1);
            task.addOnCompleteListener(J2.j.INSTANCE, new OnCompleteListener<g_2>() {
                @Override
                public void onComplete(Task<g_2> t) {
                    done.countDown();
                }
            });
            try {
                if (!done.await(5, TimeUnit.SECONDS)) {
                    return null;
                }
            } catch (InterruptedException e) {
                return null;
            }
        }
        return task.isSuccessful() ? task.getResult() : null;
    }

    public Task<g_2> d(final g_2 container) {
        return Tasks.call(executor, new Callable<g_2>() {
            @Override
            public g_2 call() throws Exception {
                FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    out.write(container.b.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                synchronized (e_2.this) {
                    cached = Tasks.forResult(container);
                }
                return container;
            }
        });
    }
}
