/*
 * Forwards debug and error lines unchanged to android.util.Log, keeping the caller's tag.
 */
package com.torlavio.sdk.log;

/**
 * The framework's log, written onto android.util.Log.
 */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
