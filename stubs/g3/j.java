// Stand-in for Firebase Remote Config (not served here): g3.j is RemoteConfigComponent.
// c() = getDefault(): the FirebaseRemoteConfig (g3.b_2) of the default namespace, with its three
// file caches (fetched, activated, defaults), settings preferences and handlers. All its work runs
// on the calling thread (J2.j direct executor).
package g3;

import android.content.Context;

import h3.e_2;
import h3.k_2;
import h3.n_2;

import java.util.concurrent.Executor;

public final class j {

    public final Context context;
    public b_2 defaultConfig;

    public j(Context context) {
        this.context = context;
    }

    public synchronized b_2 c() {
        if (defaultConfig == null) {
            Executor executor = J2.j.INSTANCE;
            e_2 fetched = new e_2(context, "frc_firebase_fetch.json", executor);
            e_2 activated = new e_2(context, "frc_firebase_activate.json", executor);
            e_2 defaults = new e_2(context, "frc_firebase_defaults.json", executor);
            n_2 settings = new n_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            defaultConfig = new b_2(context, executor, defaults,
                    new h3.j(executor, fetched, settings), new k_2(activated, defaults), new S0.l_2());
        }
        return defaultConfig;
    }
}
