package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

/**
 * The app's private store (SharedPreferences "PreferenceStore") for keys, passwords and licence
 * values. Bytes are kept as ISO-8859-1 text, one char per byte, so a value written as ASCII or
 * UTF-8 bytes reads back with getString as the same text where it is ASCII.
 */
public final class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public byte[] getBytes(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : value.getBytes(StandardCharsets.ISO_8859_1);
    }

    public void putBytes(String key, byte[] value) {
        putString(key, new String(value, StandardCharsets.ISO_8859_1));
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
