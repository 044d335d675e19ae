/*
 * A standalone activity that loads one vivo splash ad into a full-screen frame and then finishes
 * with a result. Both the orientation and the position id come from SGAdCtrl. A skip or a
 * time-over ends with RESULT_OK, and a load failure ends with RESULT_CANCELED. Shows and clicks
 * only log. The launching intent is returned as the result data.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the vivo launch splash, then finishes with its result so the game's
 * onActivityResult(1001, …) runs.
 */
public class SplashAdActivity extends Activity {
    private static final String TAG = "MARSDK-Splash";

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "landscape" gives sensor landscape; any other value, including
        // null, falls to sensor portrait.
        setRequestedOrientation("landscape".equals(SGAdCtrl.Inst().getSplashOrientation())
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // The container is set as content before loading, so onAdReady has somewhere to attach the
        // ad view.
        container = new FrameLayout(this);
        setContentView(container);
        new UnifiedVivoSplashAd(this, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View adView) {
                Log.d(TAG, "splash onAdReady");
                container.addView(adView);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "splash onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                // A failed load ends the activity at once, so the game is not left on an empty
                // screen.
                finishSplash(RESULT_CANCELED);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "splash onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "splash onAdClick");
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "splash onAdSkip");
                finishSplash(RESULT_OK);
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "splash onAdTimeOver");
                finishSplash(RESULT_OK);
            }
        }, new AdParams.Builder(SGAdCtrl.Inst().getSplashId()).build()).loadAd();
    }

    private void finishSplash(int resultCode) {
        // The launching intent is echoed back as result data, so the caller gets back whatever
        // extras it sent.
        setResult(resultCode, getIntent());
        finish();
    }
}
