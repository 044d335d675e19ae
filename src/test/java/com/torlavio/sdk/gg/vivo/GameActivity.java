/*
 * Hosts the game's content in an empty FrameLayout and hands MARSDK the activity and each
 * lifecycle call. onCreate inits MARSDK with this activity before calling its onCreate. The other
 * overrides forward only after the superclass has run.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;

/**
 * The game's part: its activity inits MARSDK and forwards its lifecycle to it.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before MARSDK starts, so ads added later sit above this first
        // child.
        setContentView(new FrameLayout(this));
        MARSDK.getInstance().init(this);
        MARSDK.getInstance().onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MARSDK.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MARSDK.getInstance().onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MARSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
