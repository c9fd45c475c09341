/*
 * Reads and writes string and boolean values in one SharedPreferences file, first translating each
 * caller key through TVBID_StorageKeys, so the stored name can differ from the one passed in. When
 * the context is null, every method falls back: null, the given default, false, or no write.
 */
package com.cydara.bbcmembership.components.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydara.bbcmembership.TVBID_StorageKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Storer {

    private static final String KEY = "BCPreferenceKey";
    private final Context context;

    @Inject
    public Storer(Context context) {
        this.context = context;
    }

    public String get(String key) {
        if (context == null) return null;

        String actualKey = TVBID_StorageKeys.getInstance().get(key);

        // Multi-process mode makes the file reload on access, so values written by another process
        // are seen.
        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_MULTI_PROCESS);
        return prefs.getString(actualKey, null);
    }

    public String get(String key, String defaultValue) {
        if (context == null) return defaultValue;

        String actualKey = TVBID_StorageKeys.getInstance().get(key);

        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_MULTI_PROCESS);
        return prefs.getString(actualKey, defaultValue);
    }

    public boolean getBoolean(String key) {
        if (context == null) return false;

        String actualKey = TVBID_StorageKeys.getInstance().get(key);

        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_MULTI_PROCESS);
        try {
            // If a string is stored under this key, getBoolean throws ClassCastException, which is
            // swallowed and reported as false.
            return prefs.getBoolean(actualKey, false);
        } catch (Exception ignored) {
        }

        return false;
    }

    public void set(String key, Object value) {
        if (context == null) return;

        String actualKey = TVBID_StorageKeys.getInstance().get(key);

        SharedPreferences prefs = context.getSharedPreferences(KEY, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();

        // Only Boolean keeps its type; anything else, numbers included, is stored as its
        // String.valueOf text, so a null value becomes the string "null".
        if (value instanceof Boolean) {
            editor.putBoolean(actualKey, (boolean) value);
        } else {
            String valueStr = String.valueOf(value);
            editor.putString(actualKey, valueStr);
        }

        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        editor.apply();
    }
}
