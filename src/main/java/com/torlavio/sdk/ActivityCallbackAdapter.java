/*
 * Empty lifecycle hooks that MARSDK forwards to; a plug-in subclasses this and overrides only the
 * hooks it needs.
 */
package com.torlavio.sdk;

import android.content.Intent;

/**
 * Receives the game activity's lifecycle from MARSDK. Override only what is needed.
 */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
