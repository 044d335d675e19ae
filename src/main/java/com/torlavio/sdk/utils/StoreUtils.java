/*
 * Reads and writes ints in one private SharedPreferences file, opened on each call from the given
 * context.
 */
package com.torlavio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the framework keeps between launches, in its own SharedPreferences file.
 */
public class StoreUtils {
    private static final String PREFS_NAME = "marsdk_store";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        // apply returns before the disk write, but a read right after it already sees the new
        // value through the same preferences.
        prefs(context).edit().putInt(key, value).apply();
    }
}
