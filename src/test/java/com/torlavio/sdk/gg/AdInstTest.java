/*
 * Tests AdInst's load, show and hide states through FakeAd, which records each hook the base
 * calls. FakeCtrl tests how AdCtrl chooses between two native big types. The tests call onLoad,
 * onShow and onHide themselves to play the SDK's part, then compare the recorded calls.
 */
package com.torlavio.sdk.gg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdInstTest {
    /** Records the hooks the base calls. */
    static class FakeAd extends AdInst {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void doLoad(String posId) {
            calls.add("load " + posId);
        }

        @Override
        protected void doShow() {
            calls.add("show");
        }

        @Override
        protected void doHide() {
            calls.add("hide");
        }
    }

    static class FakeCtrl extends AdCtrl {
        /**
         * Keeps each created ad under its type so a test can drive it.
         */
        final Map<AdEvent.InstType, FakeAd> made = new EnumMap<>(AdEvent.InstType.class);

        @Override
        protected AdInst genAd(AdEvent.InstType type) {
            FakeAd ad = new FakeAd();
            made.put(type, ad);
            return ad;
        }
    }

    private static FakeAd ad(String... ids) {
        FakeAd ad = new FakeAd();
        ad.init(AdEvent.InstType.inters, ids);
        return ad;
    }

    @Test
    public void loadsTheIdsInTurnAndNotWhileLoadingOrLoaded() {
        // Of four load calls, only three reach doLoad, and they use ids a, b and then a again. A
        // load while loading or while loaded adds nothing.
        FakeAd ad = ad("a", "b");
        ad.load();
        ad.load();
        ad.onLoad(false, "no fill");
        ad.load();
        ad.onLoad(true, null);
        ad.load();
        ad.onShow(true, null);
        ad.load();
        assertEquals(List.of("load a", "load b", "load a"), ad.calls);
    }

    @Test
    public void showsWhenReadyElseLoadsAndAFailedShowLoadsAgain() {
        // A show before the ad is ready starts a load instead. A failed show clears ready and
        // loads the single id again.
        FakeAd ad = ad("a");
        ad.show();
        assertEquals(List.of("load a"), ad.calls);
        ad.onLoad(true, null);
        assertTrue(ad.isReady());
        ad.show();
        ad.onShow(false, "error");
        assertEquals(List.of("load a", "show", "load a"), ad.calls);
        assertFalse(ad.isReady());
    }

    @Test
    public void hidesOnlyWhileShownAndLoadsTheNextAfterAHide() {
        // A hide before any show, or after onHide, records nothing. After onHide the next id, b,
        // is loaded.
        FakeAd ad = ad("a", "b");
        ad.load();
        ad.onLoad(true, null);
        ad.hide();
        ad.show();
        ad.onShow(true, null);
        ad.hide();
        ad.onHide();
        ad.hide();
        assertEquals(List.of("load a", "show", "hide", "load b"), ad.calls);
    }

    @Test
    public void aSecondShowInsideTheSpaceIsNotReported() {
        FakeAd ad = ad("a");
        // With a 500 ms space, the show 100 ms after the first is not logged and the one 600 ms
        // after it is, giving two logs.
        ad.recordShowTimeSpace = 500;
        ad.onShow(true, null);
        SystemClock.sleep(100);
        ad.onShow(true, null);
        SystemClock.sleep(500);
        ad.onShow(true, null);
        long shows = ShadowLog.getLogsForTag("MARSDK-AD").stream().filter(l -> l.msg.startsWith("onShow")).count();
        assertEquals(2, shows);
    }

    @Test
    public void eachCallServesTheFirstReadyTypeAndLoadsAgainWhenNoneIs() {
        FakeCtrl ctrl = new FakeCtrl();
        ctrl.nativeBigIdList = new String[]{"big"};
        ctrl.nativeTmpBigIdList = new String[]{"tmp"};
        ctrl.initAd();
        // initAd creates only the two types that were given id lists.
        assertEquals(2, ctrl.made.size());
        FakeAd big = ctrl.made.get(AdEvent.InstType.nativeBig);
        FakeAd tmp = ctrl.made.get(AdEvent.InstType.nativeTmpBig);

        // After both fail, each has been loaded twice and getNativeBigFlag is false.
        big.onLoad(false, null);
        tmp.onLoad(false, null);
        assertFalse(ctrl.getNativeBigFlag());
        assertEquals(List.of("load big", "load big"), big.calls);
        assertEquals(List.of("load tmp", "load tmp"), tmp.calls);

        // With only tmp ready, showNativeBig serves tmp.
        tmp.onLoad(true, null);
        ctrl.showNativeBig();
        assertEquals("show", tmp.calls.get(2));

        // With both ready, big is served first and tmp gets no further call.
        big.onLoad(true, null);
        tmp.onLoad(true, null);
        ctrl.showNativeBig();
        assertEquals("show", big.calls.get(2));
        assertEquals(3, tmp.calls.size());
    }
}
