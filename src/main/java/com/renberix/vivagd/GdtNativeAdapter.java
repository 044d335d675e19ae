/*
 * Loads native ads from the GDT SDK for the mediation layer and relays their exposure, click and
 * close events. loadAd reads the server extras and picks either the express path, whose views GDT
 * renders, or the self-rendered unified path. Both paths request one ad, wrap each result in a
 * TBVivaNativeData subclass and pass the list to callLoadSuccess. A no-ad error becomes
 * callLoadFail with GDT's code and message. The express path keeps expressAds because later view
 * callbacks carry only the view and must find the wrapper that was handed out.
 */
package com.renberix.vivagd;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.renberix.sdk.base.TBVivaAdapterError;
import com.renberix.sdk.base.TBVivaLogUtil;
import com.renberix.sdk.custom.TBVivaCustomNativeAdapter;
import com.renberix.sdk.natives.TBVivaNativeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GDT network's native adapter, called by the mediation SDK. Server extras give the GDT
 * position id ("placementId"), ask for express ads ("isExpress" "1") and for draw ads ("nativeDraw"
 * "1"); self-rendered ads keep the local extras for their video options.
 */
public class GdtNativeAdapter extends TBVivaCustomNativeAdapter {
    /**
     * Maps each express view GDT returned to the wrapper given to the mediation SDK. Entries are
     * added in onADLoaded and removed per view in onADClosed, so an entry lives from load until
     * that view's close.
     */
    private final Map<NativeExpressADView, ExpressNativeData> expressAds = new HashMap<>();

    @Override
    public int getChannelId() {
        return 16;
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // posId is null when the extra is absent, and it is passed on unchecked.
        String posId = (String) serverExtra.get("placementId");
        // Only the exact string "1" selects express; any other value or a missing key falls to the
        // unified path. Example: "isExpress" = "true" loads a self-rendered ad.
        if ("1".equals(serverExtra.get("isExpress"))) {
            loadExpressAd(activity, posId);
        } else {
            // nativeDraw is decided the same way: only "1" counts.
            loadUnifiedAd(activity, posId, localExtra, "1".equals(serverExtra.get("nativeDraw")));
        }
    }

    private void loadUnifiedAd(Activity activity, String posId, Map<String, Object> localExtra, boolean nativeDraw) {
        new NativeUnifiedAD(activity, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                List<TBVivaNativeData> list = new ArrayList<>();
                for (NativeUnifiedADData ad : ads) {
                    // Every wrapper gets this adapter, the same localExtra map and the same
                    // nativeDraw flag.
                    list.add(new UnifiedNativeData(ad, GdtNativeAdapter.this, localExtra, nativeDraw));
                }
                // An empty list is still reported as a success.
                callLoadSuccess(list);
            }

            @Override
            public void onNoAD(AdError error) {
                // The GDT error code and message pass through unchanged.
                callLoadFail(new TBVivaAdapterError(error.getErrorCode(), error.getErrorMsg()));
            }
        }).loadData(1);
    }

    private void loadExpressAd(Activity activity, String posId) {
        // Full width with automatic height lets GDT size each view to the width of its container.
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                List<TBVivaNativeData> list = new ArrayList<>();
                for (NativeExpressADView view : views) {
                    ExpressNativeData data = new ExpressNativeData(view, GdtNativeAdapter.this);
                    // The view is registered before callLoadSuccess, so callbacks that arrive
                    // after the handoff find their wrapper.
                    expressAds.put(view, data);
                    list.add(data);
                }
                callLoadSuccess(list);
            }

            @Override
            public void onNoAD(AdError error) {
                callLoadFail(new TBVivaAdapterError(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                // Rendering only logs and changes no state.
                TBVivaLogUtil.d(TBVivaLogUtil.TAG, "express ad rendered");
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // The wrapper's interaction listener, when set, hears first; the mediation SDK is
                // then told through callNativeAdShow.
                ExpressNativeData data = expressAds.get(view);
                if (data.interactionListener != null) {
                    data.interactionListener.onADExposed(getAdInFo());
                }
                callNativeAdShow(data);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                // Clicks follow the same order as exposure: the listener first, then
                // callNativeAdClick.
                ExpressNativeData data = expressAds.get(view);
                if (data.interactionListener != null) {
                    data.interactionListener.onADClicked(getAdInFo());
                }
                callNativeAdClick(data);
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // remove drops the entry, so a closed view is no longer held. The dislike callback
                // gets index 0, the reason "vivagd" and true.
                ExpressNativeData data = expressAds.remove(view);
                if (data.dislikeCallback != null) {
                    data.dislikeCallback.onSelected(0, "vivagd", true);
                }
            }
        }).loadAD(1);
    }
}
