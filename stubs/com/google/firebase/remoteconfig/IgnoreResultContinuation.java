// Stand-in for Firebase Remote Config (not served here): the SuccessContinuation
// "container -> Tasks.forResult(null)" after the defaults are stored (kind 9, setDefaultsAsync)
// and after the fetch (kind 10).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class IgnoreResultContinuation implements SuccessContinuation<ConfigContainer, Void> {

    public final int kind;

    public IgnoreResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer unused) {
        return Tasks.forResult(null);
    }
}
