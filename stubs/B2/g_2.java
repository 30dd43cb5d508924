// Stand-in for Firebase (not served here): B2.g_2 is FirebaseApp under the code's obfuscated name.
// c() = getInstance(), b(Class) = get(Class). Its only component is the Remote Config component
// g3.j. The real FirebaseApp gets the application from its FirebaseInitProvider; this stand-in asks
// ActivityThread for the running application and keeps one FirebaseApp per application.
package B2;

import android.app.ActivityThread;
import android.content.Context;

public final class g_2 {

    public static g_2 instance;

    public final Context a;
    public final g3.j remoteConfigComponent;

    public g_2(Context context) {
        a = context;
        remoteConfigComponent = new g3.j(context);
    }

    public static synchronized g_2 c() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) {
            instance = new g_2(application);
        }
        return instance;
    }

    public <T> T b(Class<T> type) {
        return type == g3.j.class ? type.cast(remoteConfigComponent) : null;
    }
}
