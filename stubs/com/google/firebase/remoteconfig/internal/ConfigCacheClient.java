// Stand-in for Firebase Remote Config's ConfigCacheClient (not served here): one config container
// kept in memory and in a file under the app's files folder. get() reads the file once (null when
// there is none), getBlocking() waits up to 5 s (null on failure), put(container) writes the file,
// then caches the container.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.DirectExecutor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Holds one config container backed by one app file, cached as a Task that get() rebuilds only
 * when it is absent or failed; put() writes the file and then swaps in the new container.
 */
public final class ConfigCacheClient {

    public final Context context;
    public final String fileName;
    public final Executor executor;
    public Task<ConfigContainer> cachedContainerTask;

    public ConfigCacheClient(Context context, String fileName, Executor executor) {
        this.context = context;
        this.fileName = fileName;
        this.executor = executor;
    }

    public synchronized Task<ConfigContainer> get() {
        if (cachedContainerTask == null || (cachedContainerTask.isComplete() && !cachedContainerTask.isSuccessful())) {
            cachedContainerTask = Tasks.call(executor, new Callable<ConfigContainer>() {
                @Override
                public ConfigContainer call() throws Exception {
                    FileInputStream in;
                    try {
                        in = context.openFileInput(fileName);
                    } catch (FileNotFoundException e) {
                        return null;
                    }
                    try {
                        byte[] bytes = new byte[in.available()];
                        in.read(bytes, 0, bytes.length);
                        return new ConfigContainer(new JSONObject(new String(bytes, "UTF-8")));
                    } finally {
                        in.close();
                    }
                }
            });
        }
        return cachedContainerTask;
    }

    public ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        if (!task.isComplete()) {
            final CountDownLatch done = new CountDownLatch(1);
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener<ConfigContainer>() {
                @Override
                public void onComplete(Task<ConfigContainer> t) {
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

    public Task<ConfigContainer> put(final ConfigContainer container) {
        return Tasks.call(executor, new Callable<ConfigContainer>() {
            @Override
            public ConfigContainer call() throws Exception {
                FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    // Firebase writes the whole container JSON here, with the fetch time and
                    // experiments; this file holds only the key-to-value object.
                    out.write(container.configsJson.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                synchronized (ConfigCacheClient.this) {
                    cachedContainerTask = Tasks.forResult(container);
                }
                return container;
            }
        });
    }
}
