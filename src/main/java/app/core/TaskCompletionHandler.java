package app.core;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.welvodor.the_evidence_act.MenuMainActivity;

/**
 * Real-time remote config listener of MenuMainActivity: on an update it activates the new values,
 * and MultiListener's default onComplete branch then reloads them through loadAdConfig(target).
 */
public final class TaskCompletionHandler implements ConfigUpdateListener {

    public final int kind;
    public final Object target;

    public TaskCompletionHandler(int kind, MenuMainActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void onUpdate(ConfigUpdate update) {
        MenuMainActivity.remoteConfig.activate().addOnCompleteListener(new MultiListener(3, this));
    }

    @Override
    public void onError(Exception e) {
    }
}
