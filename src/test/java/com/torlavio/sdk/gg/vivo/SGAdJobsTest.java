/*
 * Drives each IMgg show, hide and flag call through a fresh Game and checks both the view added to
 * the activity content and the lines reported for it. The helper shows checks that a show adds one
 * child with the expected text. The helper closesAndLoadsAgain checks that a close removes that
 * child and is followed by one hide and a reload. The later tests give Game failing position ids
 * so that the fallback ids and the template ads are used.
 */
package com.torlavio.sdk.gg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Each IMgg job through SGAd as a game makes it, then the rules the formats rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SGAdJobsTest {
    /**
     * The tests that need failing ids replace this with a Game built with those ids.
     */
    private Game game;

    @Before
    public void startGame() {
        game = new Game(Game.settings());
        // With a price of 3, the banner's show report reads revenue 3.0 and ecpm 3000.0.
        StandIn.price = 3;
        Game.idle();
    }

    /** Shows the ad the call puts up and checks that it is the top view, naming its position id. */
    private View shows(Runnable show, String shownText) {
        int before = game.content().getChildCount();
        show.run();
        Game.idle();
        assertEquals(before + 1, game.content().getChildCount());
        // The shown text is also the failure message, so a mismatch prints what was actually on
        // top.
        assertTrue(Game.text(game.topAd()), Game.text(game.topAd()).contains(shownText));
        return game.topAd();
    }

    /**
     * After the close, expects the view to be gone, exactly one hide report, and two successful
     * load reports for the type in total, which means one reload has followed.
     */
    private void closesAndLoadsAgain(Runnable close, String type) {
        int before = game.content().getChildCount();
        close.run();
        Game.idle();
        assertEquals(before - 1, game.content().getChildCount());
        assertEquals(1, Game.reported("onHide suc:true type:" + type));
        assertEquals(2, Game.reported("onLoad suc:true type:" + type));
    }

    @Test
    public void banner() {
        View banner = shows(() -> game.ad.showBanner(Gravity.TOP), "vivo banner banner-1");
        // A banner keeps the gravity it was shown with.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, Game.reported("onShow suc:true type:banner posId:banner-1 plug:vivo revenue:3.0 ecpm:3000.0"));
        closesAndLoadsAgain(game.ad::hideBanner, "banner");
    }

    @Test
    public void inters() {
        assertTrue(game.ad.getIntersFlag());
        shows(game.ad::showInters, "vivo interstitial inters-1");
        closesAndLoadsAgain(game::closeTopAd, "inters");
    }

    @Test
    public void intersVideo() {
        assertTrue(game.ad.getIntersVideoFlag());
        shows(game.ad::showIntersVideo, "vivo interstitial video inters-video-1");
        closesAndLoadsAgain(game::closeTopAd, "intersVideo");
    }

    @Test
    public void video() {
        assertTrue(game.ad.getVideoFlag());
        shows(game.ad::showVideo, "vivo reward video video-1");
        closesAndLoadsAgain(game::closeTopAd, "video");
    }

    @Test
    public void nativeBig() {
        assertTrue(game.ad.getBigNativeFlag());
        View ad = shows(game.ad::showBigNative, "vivo native ad native-big-1");
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        // The Open view inside the native ad carries the click that the next line counts.
        Game.find(ad, "Open").performClick();
        assertEquals(1, Game.reported("onClick suc:true type:nativeBig"));
        closesAndLoadsAgain(game.ad::hideBigNative, "nativeBig");
    }

    @Test
    public void nativeInters() {
        assertTrue(game.ad.getNativeIntersFlag());
        View ad = shows(game.ad::showNativeInters, "vivo native ad native-inters-1");
        // The native inters ad fills the full content height.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        closesAndLoadsAgain(game::closeTopAd, "nativeInters");
    }

    @Test
    public void nativeBanner() {
        View ad = shows(game.ad::showNativeBanner, "vivo native ad native-banner-1");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        closesAndLoadsAgain(game.ad::hideNativeBanner, "nativeBanner");
    }

    @Test
    public void nativeLucency() {
        View icon = shows(() -> game.ad.showNativeLucency(40, 200), "vivo float icon float-icon-1");
        // The icon is placed at the x and y given to showNativeLucency, as its left and top
        // margins. Its reports use the type floatIcon.
        assertEquals(40, ((FrameLayout.LayoutParams) icon.getLayoutParams()).leftMargin);
        assertEquals(200, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
        closesAndLoadsAgain(game.ad::hideNativeLucency, "floatIcon");
    }

    @Test
    public void nativeSplash() {
        assertTrue(game.ad.getNativeSplashFlag());
        // The native splash is expected to show the native inters position native-inters-1. This
        // test checks no hide and no reload.
        shows(game.ad::showNativeSplash, "vivo native ad native-inters-1");
    }

    @Test
    public void videoSwitchesToSigmobAfterAVivoFailureAndFailsWhenSigmobFailsToo() {
        // With video-1 failing, the flag stays true and the reward video comes from
        // sigmob-video-1. With both ids failing, the flag drops and one failed load is reported.
        game = new Game(Game.settings(), "video-1");
        Game.idle();
        assertTrue(game.ad.getVideoFlag());
        shows(game.ad::showVideo, "Sigmob reward video sigmob-video-1");

        game = new Game(Game.settings(), "video-1", "sigmob-video-1");
        Game.idle();
        assertFalse(game.ad.getVideoFlag());
        assertEquals(1, Game.reported("onLoad suc:false type:video"));
    }

    @Test
    public void intersVideoShowsVivoFirstSigmobWhenOnlyItLoadedAndFailsOnlyWhenNeitherDid() {
        shows(game.ad::showIntersVideo, "vivo interstitial video inters-video-1");
        // inters-video-1 is marked as no fill before the close, so the reload fails on that id.
        // Even so, no failed intersVideo load may be reported.
        StandIn.noFill.add("inters-video-1");
        game.closeTopAd();
        assertEquals(0, Game.reported("onLoad suc:false type:intersVideo"));

        // Only when both ids fail is the flag false and a failure reported. With just
        // inters-video-1 failing, the show falls back to sigmob-inters-1.
        game = new Game(Game.settings(), "inters-video-1", "sigmob-inters-1");
        Game.idle();
        assertFalse(game.ad.getIntersVideoFlag());
        assertTrue(Game.reported("onLoad suc:false type:intersVideo") > 0);

        game = new Game(Game.settings(), "inters-video-1");
        Game.idle();
        shows(game.ad::showIntersVideo, "Sigmob interstitial sigmob-inters-1");
    }

    @Test
    public void aTemplateAdClickTakesItsOverlayOff() {
        game = new Game(Game.settings(), "native-big-1");
        Game.idle();
        // With native-big-1 failing, the big native ad is the template ad tmp-big-1.
        View overlay = shows(game.ad::showBigNative, "vivo express ad tmp-big-1");
        // The first child beside the Close view is the label. Clicking it must hide the whole
        // overlay and report both a click and a hide.
        View label = ((android.view.ViewGroup) Game.find(overlay, "Close").getParent()).getChildAt(0);
        label.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(1, Game.reported("onClick suc:true type:nativeTmpBig"));
        assertEquals(1, Game.reported("onHide suc:true type:nativeTmpBig"));
    }

    @Test
    public void theTemplateIntersReportsOneShowOnceDisplayed() {
        game = new Game(Game.settings(), "native-inters-1");
        Game.idle();
        View overlay = shows(game.ad::showNativeInters, "vivo express ad tmp-inters-1");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1, Game.reported("onShow suc:true type:nativeTmpInters"));
    }

    @Test
    public void theTemplateIntersVideoErrorReportsAFailedShow() {
        game = new Game(Game.settings(), "native-inters-1");
        // tmp-inters-1 is added to videoFail before the first idle, so everything that idle runs
        // already sees it. The show then reports exactly one failed nativeTmpInters show.
        StandIn.videoFail.add("tmp-inters-1");
        Game.idle();
        game.ad.showNativeInters();
        Game.idle();
        assertEquals(1, Game.reported("onShow suc:false type:nativeTmpInters"));
    }
}
