/*
 * Keeps one process-wide instance that holds the game's activity and a single activity callback.
 * init must run before getContext or getApplication is used. Each lifecycle method forwards to the
 * callback and does nothing while none is set.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The framework's entry. The game inits it with its activity and forwards that activity's
 * lifecycle here; a plug-in receives it through its activity callback.
 */
public class MARSDK {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final MARSDK instance = new MARSDK();
    private Activity context;
    private ActivityCallbackAdapter activityCallback;

    public static MARSDK getInstance() {
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        // Throws NullPointerException if init has not run, because context is still null.
        return context.getApplication();
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        // A later call replaces the earlier callback, so only one plug-in receives the lifecycle.
        this.activityCallback = callback;
    }

    public void onCreate() {
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
