// Stand-in for Firebase Remote Config (not served here), despite the package: R8 put a Firebase
// lambda group under this AppLovin name. Kinds 9 (setDefaultsAsync) and 10 (fetch) are both the
// SuccessContinuation "container -> Tasks.forResult(null)" after the defaults are stored / after the fetch.
package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class g_2 implements SuccessContinuation<h3.g_2, Void> {

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(h3.g_2 unused) {
        return Tasks.forResult(null);
    }
}
