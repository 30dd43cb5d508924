// Compile-only shim: Meta Audience Network AdViewParentApi, for the library code in MultiListener.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
