// Stand-in for Firebase Remote Config (not served here): g3.b_2 is FirebaseRemoteConfig.
// a = context, c = executor, f = defaults cache, g = fetch handler, h = get handler,
// j = realtime handler. a(String) = getString(key): the active value, else the default, else "".
// activate() makes the fetched values active and tells the realtime listeners which keys changed;
// its Task says whether anything changed.
package g3;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

import h3.e_2;
import h3.k_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {

    public final Context a;
    public final Executor c;
    public final e_2 f;
    public final h3.j g;
    public final k_2 h;
    public final S0.l_2 j;

    public b_2(Context context, Executor executor, e_2 defaults, h3.j fetchHandler, k_2 getHandler, S0.l_2 realtimeHandler) {
        a = context;
        c = executor;
        f = defaults;
        g = fetchHandler;
        h = getHandler;
        j = realtimeHandler;
    }

    public String a(String key) {
        h3.g_2 active = h.c.c();
        String value = stringOf(active, key);
        if (value != null) {
            h.a(key, active);
            return value;
        }
        value = stringOf(h.d.c(), key);
        if (value != null) {
            return value;
        }
        k_2.b(key, "String");
        return "";
    }

    public Task<Boolean> activate() {
        final Task<h3.g_2> fetchedTask = g.e.b();
        final Task<h3.g_2> activeTask = h.c.b();
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(c, new Continuation<List<Task<?>>, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<List<Task<?>>> both) {
                if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                    return Tasks.forResult(false);
                }
                h3.g_2 fetched = fetchedTask.getResult();
                final Set<String> changed = changedKeys(activeTask.isSuccessful() ? activeTask.getResult() : null, fetched);
                if (changed.isEmpty()) {
                    return Tasks.forResult(false);
                }
                return h.c.d(fetched).continueWith(c, new Continuation<h3.g_2, Boolean>() {
                    @Override
                    public Boolean then(Task<h3.g_2> put) {
                        if (!put.isSuccessful()) {
                            return false;
                        }
                        List<ConfigUpdateListener> listeners;
                        synchronized (j) {
                            listeners = new ArrayList<>(j.a);
                        }
                        ConfigUpdate update = new ConfigUpdate(changed);
                        for (ConfigUpdateListener listener : listeners) {
                            listener.onUpdate(update);
                        }
                        return true;
                    }
                });
            }
        });
    }

    public static String stringOf(h3.g_2 container, String key) {
        if (container == null) {
            return null;
        }
        try {
            return container.b.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    // Keys added, removed or given another value between the active and the fetched values.
    public static Set<String> changedKeys(h3.g_2 active, h3.g_2 fetched) {
        JSONObject before = active == null ? new JSONObject() : active.b;
        JSONObject after = fetched.b;
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = before.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        for (Iterator<String> it = after.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Set<String> changed = new HashSet<>();
        for (String key : keys) {
            if (before.has(key) != after.has(key)
                    || !String.valueOf(before.opt(key)).equals(String.valueOf(after.opt(key)))) {
                changed.add(key);
            }
        }
        return changed;
    }
}
