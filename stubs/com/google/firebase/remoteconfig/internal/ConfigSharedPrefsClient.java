// Stand-in for Firebase Remote Config's ConfigSharedPrefsClient (not served here): the
// settings and fetch metadata preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigSharedPrefsClient {

    public final SharedPreferences frcSharedPrefs;

    public ConfigSharedPrefsClient(SharedPreferences preferences) {
        frcSharedPrefs = preferences;
    }
}
