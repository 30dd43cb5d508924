// Compile-only shim: Meta Audience Network AdViewParentApi used by library code merged into MultiListener; no job runs through it.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
