/*
 * Drives GdtNativeAdapter under Robolectric as the mediation host would: it loads through server
 * settings, then checks the data returned and the events forwarded. The host is a dynamic proxy
 * for the four TBVivaNativeData listener interfaces that records each callback's method name in
 * heard, so a test can assert the exact order of events. setUp clears noFill so every position id
 * fills unless a test adds it. idle runs the main looper, so posted callbacks arrive before the
 * assertions.
 */
package com.renberix.vivagd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.AdData;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.renberix.sdk.natives.TBVivaNativeContainer;
import com.renberix.sdk.natives.TBVivaNativeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GdtNativeAdapterTest {
    private Activity activity;
    private GdtNativeAdapter adapter;
    private FrameLayout screen;
    /** What the host's listeners heard, by method name. */
    private final List<String> heard = new ArrayList<>();
    /**
     * A single proxy stands for all four listener types, so every call, whatever its interface, is
     * appended to the one heard list.
     */
    private Object host;

    @Before
    public void setUp() {
        standin.StandIn.noFill.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
        adapter = new GdtNativeAdapter();
        host = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                TBVivaNativeData.NativeAdInteractionListener.class, TBVivaNativeData.DislikeInteractionCallback.class,
                TBVivaNativeData.AppDownloadListener.class, TBVivaNativeData.NativeADMediaListener.class},
                (proxy, method, args) -> heard.add(method.getName()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TBVivaNativeData load(String posId, boolean express) {
        Map<String, Object> server = new HashMap<>();
        server.put("placementId", posId);
        // isExpress is sent as the string 1 or 0, which chooses express or self-rendered data.
        server.put("isExpress", express ? "1" : "0");
        adapter.loadAd(activity, new HashMap<>(), server);
        idle();
        // Returns null instead of throwing when the load produced no ad, so the failure cases can
        // assert on it.
        return adapter.getNativeAds().isEmpty() ? null : adapter.getNativeAds().get(0);
    }

    private UnifiedNativeData unified(int pattern, boolean app, int status, boolean canvas, Map<String, Object> extras) {
        // Builds unified data directly, skipping the load, so tests vary only the pattern, app
        // flag, status, canvas flag and extras.
        return new UnifiedNativeData(new NativeUnifiedADData("t", "d", "", "img", List.of("a", "b"), pattern, app, status, canvas),
                adapter, extras, false);
    }

    /** Connects the ad with a render that binds its button as the click view and dislike as its own. */
    private Button connect(TBVivaNativeData ad, Button dislike) {
        Button cta = new Button(activity);
        TBVivaNativeContainer container = new TBVivaNativeContainer(activity);
        screen.addView(container);
        ad.setInteractionListener((TBVivaNativeData.NativeAdInteractionListener) host);
        ad.setDislikeInteractionCallback(activity, (TBVivaNativeData.DislikeInteractionCallback) host);
        // All three listeners are the same proxy, so heard keeps one ordered log across
        // interaction, dislike and download events.
        ad.setDownloadListener((TBVivaNativeData.AppDownloadListener) host);
        ad.connectAdToView(activity, container, new GdtNetworkExample.Render() {
            @Override
            public void renderAdView(View view, TBVivaNativeData data) {
                data.bindViewForInteraction(activity, view, List.of(cta), List.of(), dislike);
            }
        });
        // Lets the work the connected view posted run before the test clicks.
        idle();
        return cta;
    }

    @Test
    public void loadsSelfRenderedAdsOrReportsTheGdtError() {
        TBVivaNativeData ad = load("gdt-1", false);
        assertTrue(ad instanceof UnifiedNativeData);
        assertEquals("GDT ad gdt-1", ad.getTitle());
        assertEquals(16, ad.getNetworkId());
        // A fresh adapter keeps the earlier ad out of the result. With this placement id no ad
        // comes back and getLoadError is set.
        adapter = new GdtNativeAdapter();
        assertNull(load("", false));
        assertNotNull(adapter.getLoadError());
    }

    @Test
    public void loadsExpressAdsWhoseExposureClickAndCloseReachTheHost() {
        TBVivaNativeData ad = load("gdt-express-1", true);
        assertTrue(ad instanceof ExpressNativeData);
        ad.setInteractionListener((TBVivaNativeData.NativeAdInteractionListener) host);
        ad.setDislikeInteractionCallback(activity, (TBVivaNativeData.DislikeInteractionCallback) host);
        ad.render();
        screen.addView(ad.getExpressAdView());
        idle();
        // The express view's inner first child acts as the ad body and its second as the close.
        // Clicking them adds onADClicked and then onSelected after the exposure.
        FrameLayout view = (FrameLayout) ad.getExpressAdView();
        ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(0).performClick();
        ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(List.of("onADExposed", "onADClicked", "onSelected"), heard);
        assertEquals(List.of(ad), adapter.getShownAds());
        assertEquals(List.of(ad), adapter.getClickedAds());
        assertEquals(16, ad.getNetworkId());
    }

    @Test
    public void ctaTextFollowsCanvasAppStatusAndNonAppAds() {
        // With canvas set, an app ad gets the canvas text instead of its status text. A non-app ad
        // gets its own text.
        assertEquals("去微信看看", unified(1, true, 0, true, null).getCTAText());
        assertEquals("浏览", unified(1, false, 0, false, null).getCTAText());
        // Each status maps to the text at the same index, so statuses 0 and 32 share a text, as do
        // 2 and 64.
        int[] statuses = {0, 1, 2, 4, 8, 16, 32, 64};
        String[] texts = {"下载", "启动", "查看详情", "下载中...", "安装", "下载失败,重新下载", "下载", "查看详情"};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(texts[i], unified(1, true, statuses[i], false, null).getCTAText());
        }
    }

    @Test
    public void patternTypesImagesAndInteractionTypeMapToTheHosts() {
        // GDT patterns 1 to 5 map in order to host types 2, 4, 3, 2 and 0, e.g. GDT 4 becomes 2
        // just as GDT 1 does. Unified and express data must agree on this.
        int[] gdt = {1, 2, 3, 4, 5};
        int[] host = {2, 4, 3, 2, 0};
        for (int i = 0; i < gdt.length; i++) {
            assertEquals(host[i], unified(gdt[i], false, 0, false, null).getAdPatternType());
            assertEquals(host[i], new ExpressNativeData(new NativeExpressADView(activity, new AdData("t", gdt[i]), null), adapter).getAdPatternType());
        }
        assertEquals(List.of("img"), unified(1, false, 0, false, null).getImageUrlList());
        // Pattern 3 data without the single image url returns the multi-image list instead.
        UnifiedNativeData noSingle = new UnifiedNativeData(new NativeUnifiedADData("t", "d", "", "", List.of("a", "b"), 3, false, 0, false), adapter, null, false);
        assertEquals(List.of("a", "b"), noSingle.getImageUrlList());
        // App ads report interaction type 1 and other ads report 2.
        assertEquals(1, unified(1, true, 0, false, null).getInteractionType());
        assertEquals(2, unified(1, false, 0, false, null).getInteractionType());
    }

    @Test
    public void clicksExposureErrorsDislikeAndDownloadsReachTheHostAndTheAdapter() {
        UnifiedNativeData ad = unified(1, true, 0, false, null);
        Button dislike = new Button(activity);
        Button cta = connect(ad, dislike);
        cta.performClick();
        // One second of looper time lets the app ad's download report active and then finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dislike.performClick();
        // A click after destroy no longer counts as a click. It reports onADError and sets the
        // adapter's show error.
        ad.destroy();
        cta.performClick();
        assertEquals(List.of("onADExposed", "onADClicked", "onDownloadActive", "onDownloadFinished", "onSelected", "onADError"), heard);
        assertEquals(List.of(ad), adapter.getShownAds());
        assertEquals(List.of(ad), adapter.getClickedAds());
        assertNotNull(adapter.getShowError());
    }

    @Test
    public void theExtrasChooseTheVideoOptions() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("autoPlayPolicy", "NEVER");
        extras.put("autoPlayMuted", "0");
        // Default extras start the video muted. With autoPlayPolicy NEVER and autoPlayMuted 0, the
        // video loads without starting and has sound.
        for (Map<String, Object> e : List.of(Collections.<String, Object>emptyMap(), extras)) {
            UnifiedNativeData ad = unified(2, false, 0, false, e);
            ad.setMediaListener((TBVivaNativeData.NativeADMediaListener) host);
            FrameLayout media = new FrameLayout(activity);
            ad.bindMediaView(activity, media);
            idle();
            // The label inside the media view's first child shows the mute choice. It is added to
            // heard so its order can be checked against the callbacks.
            heard.add(((TextView) ((FrameLayout) media.getChildAt(0)).getChildAt(0)).getText().toString());
        }
        assertEquals(List.of("onVideoLoad", "onVideoStart", "video muted", "onVideoLoad", "video with sound"), heard);
    }

    @Test
    public void onlyVideoExpressAdsReportMediaEvents() {
        // Of patterns 1 and 2, only the second reports media events, so heard gets one load and
        // one start.
        for (int pattern : new int[]{1, 2}) {
            // A no-op proxy is passed as the express listener, so only the media listener records
            // anything.
            ExpressNativeData ad = new ExpressNativeData(new NativeExpressADView(activity, new AdData("t", pattern), (NativeExpressADListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NativeExpressADListener.class}, (p, m, a) -> null)), adapter);
            ad.setMediaListener((TBVivaNativeData.NativeADMediaListener) host);
            ad.render();
            idle();
        }
        assertEquals(List.of("onVideoLoad", "onVideoStart"), heard);
    }
}
