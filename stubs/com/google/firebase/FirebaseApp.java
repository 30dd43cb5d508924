// Stand-in for Firebase's FirebaseApp (not served here). Its only component is the Remote Config
// component. The real FirebaseApp gets the application from its FirebaseInitProvider; this stand-in
// asks ActivityThread for the running application and keeps one FirebaseApp per application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {

    public static FirebaseApp instance;

    public final Context applicationContext;
    public final RemoteConfigComponent remoteConfigComponent;

    public FirebaseApp(Context context) {
        applicationContext = context;
        remoteConfigComponent = new RemoteConfigComponent(context);
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type == RemoteConfigComponent.class ? type.cast(remoteConfigComponent) : null;
    }
}
