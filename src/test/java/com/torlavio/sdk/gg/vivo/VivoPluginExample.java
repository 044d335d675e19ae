/*
 * Plays one whole session in order as a demonstration and asserts nothing. The launch splash is
 * played out and its result is handed back to the game. Then each show call is made once and
 * followed by the matching hide or close, with each availability flag printed first.
 */
package com.torlavio.sdk.gg.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;

import com.torlavio.sdk.gg.IMgg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import standin.StandIn;

/**
 * The plug-in's start: a game starts it, plays the launch splash, then makes each IMgg call once.
 * Run: mvn test -Dtest=VivoPluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class VivoPluginExample {
    @Test
    public void playTheGame() {
        // Sends Android log output to the console so the run can be followed.
        ShadowLog.stream = System.out;
        Game game = new Game(Game.settings());
        IMgg ad = game.ad;
        StandIn.price = 3;
        Game.idle();

        ShadowActivity.IntentForResult splash = shadowOf(game.activity).getNextStartedActivityForResult();
        Activity splashActivity = Robolectric.buildActivity(SplashAdActivity.class, splash.intent).setup().get();
        // 6000 ms is past the 5000 ms the splash waits before it finishes with its result.
        Game.idleFor(6000);
        // Robolectric does not hand an activity result back by itself, so the splash's result is
        // delivered to the game activity here.
        shadowOf(game.activity).receiveResult(splash.intent, shadowOf(splashActivity).getResultCode(), shadowOf(splashActivity).getResultIntent());
        // Pauses and then resumes, as a real return from the splash would.
        game.controller.pause().resume();
        Game.idle();

        ad.showBanner(Gravity.BOTTOM);
        Game.idle();
        ad.hideBanner();
        log("inters flag", ad.getIntersFlag());
        ad.showInters();
        Game.idle();
        // Full-screen formats are closed through their top view, and the others through their hide
        // calls.
        game.closeTopAd();
        log("inters video flag", ad.getIntersVideoFlag());
        ad.showIntersVideo();
        Game.idle();
        game.closeTopAd();
        log("video flag", ad.getVideoFlag());
        ad.showVideo();
        Game.idle();
        game.closeTopAd();
        log("native big flag", ad.getBigNativeFlag());
        ad.showBigNative();
        Game.idle();
        ad.hideBigNative();
        log("native inters flag", ad.getNativeIntersFlag());
        ad.showNativeInters();
        Game.idle();
        game.closeTopAd();
        ad.showNativeBanner();
        Game.idle();
        ad.hideNativeBanner();
        log("native lucency flag", ad.getNativeLucencyFlag());
        ad.showNativeLucency(40, 200);
        Game.idle();
        ad.hideNativeLucency();
        log("native splash flag", ad.getNativeSplashFlag());
        ad.showNativeSplash();
        Game.idle();
        game.closeTopAd();
        Game.idle();
    }

    private static void log(String what, boolean flag) {
        System.out.println("GAME: " + what + ": " + flag);
    }
}
