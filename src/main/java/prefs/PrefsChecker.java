package prefs;

import android.content.Context;

import app.analytics.AccessControl;

public final class PrefsChecker {

    /** True when the setting stored under key equals value. */
    public static boolean check(AccessControl preferences, Context context, String key, String value) {
        return AccessControl.getValue(context, key).equals(value);
    }
}
