// Stand-in for Firebase Remote Config (not served here): K0.D_2 is an R8 lambda group; kind 2 (the
// only kind the app builds) is the Callable of setConfigSettingsAsync(settings), which stores the
// minimum fetch interval in the settings preferences.
package K0;

import g3.b_2;
import g3.g_2;

import java.util.concurrent.Callable;

public final class D_2 implements Callable<Void> {

    public final b_2 remoteConfig;
    public final int kind;
    public final g_2 settings;

    public D_2(b_2 remoteConfig, int kind, g_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
