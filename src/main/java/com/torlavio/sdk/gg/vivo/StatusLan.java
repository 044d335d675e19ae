/*
 * A static helper that hides the status bar of the given activity's window.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The status bar of the game's window.
 */
public class StatusLan {
    /**
     * Hides the status bar by making the window full screen.
     */
    public static void hideStatusLan(Activity activity) {
        // Passing the flag as both the value and the mask sets it without touching other window
        // flags.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
