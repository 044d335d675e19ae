/*
 * Debug logging through Log.d.
 */
package com.renberix.sdk.base;

import android.util.Log;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaLogUtil {
    public static final String TAG = "TBViva";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
