/*
 * Builds the game activity under Robolectric, feeds SGAdCtrl every setting and creates the SGAd,
 * so tests run the plug-in as a game would. The constructor first resets the noFill, videoFail and
 * price statics, because static state lasts from one test to the next. The helpers read the result
 * from outside. content and topAd look at the views ads add over the game, find and text search a
 * view tree, and reported counts the plug-in's log lines under MARSDK-AD.
 */
package com.torlavio.sdk.gg.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlavio.sdk.SDKParams;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIn;

/**
 * Starts the plug-in as a game does, with every setting SGAdCtrl.parseParams reads.
 */
public class Game {
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;
    public final SGAd ad;

    public static Map<String, String> settings() {
        Map<String, String> s = new HashMap<>();
        s.put("VIVO_AD_APP_ID", "vivo-media-1");
        s.put("SG_AD_APP_ID", "sigmob-app-1");
        s.put("VIVO_AD_SPLASH_POS_ID", "splash-1");
        s.put("VIVO_AD_SPLASH_AUTO", "true");
        s.put("VIVO_AD_SPLASH_ORIENTATION", "landscape");
        // Two banner ids joined by a semicolon, so banner loads can go through two ids in turn.
        s.put("VIVO_AD_BANNER_POS_ID", "banner-1;banner-2");
        s.put("VIVO_AD_INTER_POS_ID", "inters-1");
        s.put("VIVO_AD_VIDEO_POS_ID", "video-1");
        s.put("VIVO_AD_INTER_VIDEO_POS_ID", "inters-video-1");
        s.put("VIVO_AD_NATIVE_POS_ID", "native-inters-1");
        s.put("VIVO_AD_NATIVE_BIG_POS_ID", "native-big-1");
        s.put("VIVO_AD_NATIVE_BANNER_POS_ID", "native-banner-1");
        s.put("VIVO_AD_NATIVE_TMP_BANNER_ID", "tmp-banner-1");
        s.put("VIVO_AD_NATIVE_TMP_INTERS_ID", "tmp-inters-1");
        s.put("VIVO_AD_NATIVE_TMP_BIG_ID", "tmp-big-1");
        s.put("VIVO_AD_FLOAT_ICON_ID", "float-icon-1");
        s.put("SG_AD_INTER_POS_ID", "sigmob-inters-1");
        s.put("SG_AD_VIDEO_POS_ID", "sigmob-video-1");
        return s;
    }

    /** Starts a game whose stand-in SDKs fill every position id but the given ones. */
    public Game(Map<String, String> settings, String... noFill) {
        StandIn.noFill.clear();
        StandIn.noFill.addAll(List.of(noFill));
        StandIn.videoFail.clear();
        StandIn.price = 0;
        // setup runs onCreate, so MARSDK is initialised before parseParams and SGAd use it.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        SGAdCtrl.Inst().parseParams(new SDKParams(settings));
        ad = new SGAd(activity);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The game's content: its own view first, then each ad the plug-in put over it. */
    public ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    public View topAd() {
        // The last child of content is the view added most recently, which is the top ad while one
        // is shown.
        return content().getChildAt(content().getChildCount() - 1);
    }

    /** Presses the close control of the top ad, as a player does. */
    public void closeTopAd() {
        find(topAd(), "Close").performClick();
        idle();
    }

    /** Every text the view shows. */
    public static String text(View view) {
        // Texts are joined depth-first, each followed by a bar, e.g. a title and then a Close
        // button give Title|Close|.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** How often the plug-in reported the event, e.g. "onShow suc:false type:video". */
    public static long reported(String event) {
        // A space is added to both sides, so onShow matches onShow suc:true but not a longer event
        // name such as onShowed.
        return ShadowLog.getLogsForTag("MARSDK-AD").stream().filter(l -> (l.msg + " ").startsWith(event + " ")).count();
    }

    public static Button find(View view, String text) {
        // The first match in depth-first order wins, and null is returned when no Button has the
        // text.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
