/*
 * Checks the ad controller's parameter parsing, what building a Game does at launch (the count it
 * stores and the splash it starts), the splash activity's timing and result, and the full-screen
 * flag set on resume. The tests call Game.idle or Game.idleFor before they check anything that
 * happens later on the main thread.
 */
package com.torlavio.sdk.gg.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.utils.StoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SGAdCtrlTest {
    @Test
    public void parseParamsSplitsIdsAndKeepsTheEarlierListForAbsentOrEmptyKeys() {
        // Inst() hands back one shared controller, so the second parse below works on the lists
        // that the first parse left behind.
        SGAdCtrl ctrl = SGAdCtrl.Inst();
        Map<String, String> settings = Game.settings();
        // The trailing semicolon adds no extra id: "v1;v2;" gives 2 ids and "t1;t2;t3" gives 3.
        settings.put("VIVO_AD_VIDEO_POS_ID", "v1;v2;");
        settings.put("VIVO_AD_NATIVE_TMP_INTERS_ID", "t1;t2;t3");
        ctrl.parseParams(new SDKParams(settings));
        assertEquals(2, ctrl.getVivoVideoIdsLength());
        assertEquals(3, ctrl.getVivoNativeTemplateIntersIdsLength());

        // An absent key and an empty value both leave the split lists at their earlier sizes. The
        // single ids do not keep their old values: with its key removed the sigmob video id reads
        // as an empty string and the splash id as null.
        settings.remove("VIVO_AD_VIDEO_POS_ID");
        settings.put("VIVO_AD_NATIVE_TMP_INTERS_ID", "");
        settings.remove("SG_AD_VIDEO_POS_ID");
        settings.remove("VIVO_AD_SPLASH_POS_ID");
        ctrl.parseParams(new SDKParams(settings));
        assertEquals(2, ctrl.getVivoVideoIdsLength());
        assertEquals(3, ctrl.getVivoNativeTemplateIntersIdsLength());
        assertEquals("", ctrl.getSigmobVideoId());
        assertNull(ctrl.getSplashId());
    }

    @Test
    public void initSavesTheLaunchCountAndStartsTheSplashForResult() {
        Game game = new Game(Game.settings());
        // Building the Game starts the splash for a result with request code 1001 and the
        // gamestart extra set to true, and it stores a launch count of 1.
        ShadowActivity.IntentForResult splash = shadowOf(game.activity).getNextStartedActivityForResult();
        assertEquals(1001, splash.requestCode);
        assertEquals(SplashAdActivity.class.getName(), splash.intent.getComponent().getClassName());
        assertTrue(splash.intent.getBooleanExtra("gamestart", false));
        assertEquals(1, StoreUtils.getInt(game.activity, "start_times", 0));

        // An empty splash id skips the splash but still counts the launch, so the stored count,
        // read through the first activity, reaches 2.
        Map<String, String> noSplash = Game.settings();
        noSplash.put("VIVO_AD_SPLASH_POS_ID", "");
        Game other = new Game(noSplash);
        assertNull(shadowOf(other.activity).getNextStartedActivityForResult());
        assertEquals(2, StoreUtils.getInt(game.activity, "start_times", 0));
    }

    @Test
    public void theSplashFinishesWithItsResultOnTimeOverAndOnFailure() {
        new Game(Game.settings());
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, splash.getRequestedOrientation());
        // The splash must still be open 4000 ms after the first idle, and it must finish with
        // RESULT_OK once 5000 ms have passed.
        Game.idle();
        Game.idleFor(4000);
        assertTrue(!splash.isFinishing());
        Game.idleFor(1000);
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());

        // When "splash-1" is given to Game, the splash is expected to finish on the first idle
        // with RESULT_CANCELED.
        new Game(Game.settings(), "splash-1");
        Activity failed = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        Game.idle();
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
    }

    @Test
    public void onResumeHidesTheStatusBar() {
        Game game = new Game(Game.settings());
        // Pausing and then resuming runs onResume, which must leave FLAG_FULLSCREEN set. The mask
        // ignores every other window flag.
        game.controller.pause().resume();
        int flags = game.activity.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
