/*
 * Only logs and stores what a subclass reports through the call methods, so a test can read its
 * loads, shows, clicks and errors back through the getters.
 */
package com.renberix.sdk.custom;

import android.app.Activity;

import com.renberix.sdk.base.TBVivaAdapterError;
import com.renberix.sdk.base.TBVivaLogUtil;
import com.renberix.sdk.models.AdInfo;
import com.renberix.sdk.natives.TBVivaNativeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Sigmob mediation SDK (stubs/): a custom network's native adapter. The host
 * calls loadAd; this base keeps what the adapter reports so the host can read it.
 */
public abstract class TBVivaCustomNativeAdapter {
    private final List<TBVivaNativeData> nativeAds = new ArrayList<>();
    private final List<TBVivaNativeData> shownAds = new ArrayList<>();
    private final List<TBVivaNativeData> clickedAds = new ArrayList<>();
    private TBVivaAdapterError loadError;
    private TBVivaAdapterError showError;

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract int getChannelId();

    public AdInfo getAdInFo() {
        return new AdInfo();
    }

    public void callLoadSuccess(List<TBVivaNativeData> ads) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "native ads loaded: " + ads.size());
        nativeAds.addAll(ads);
    }

    public void callLoadFail(TBVivaAdapterError error) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "native load failed: " + error);
        loadError = error;
    }

    public void callNativeAdShow(TBVivaNativeData ad) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "native ad shown: " + ad.getTitle());
        shownAds.add(ad);
    }

    public void callNativeAdClick(TBVivaNativeData ad) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "native ad clicked: " + ad.getTitle());
        clickedAds.add(ad);
    }

    public void callNativeAdShowError(TBVivaAdapterError error) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "native ad show error: " + error);
        showError = error;
    }

    public List<TBVivaNativeData> getNativeAds() {
        return nativeAds;
    }

    public List<TBVivaNativeData> getShownAds() {
        return shownAds;
    }

    public List<TBVivaNativeData> getClickedAds() {
        return clickedAds;
    }

    public TBVivaAdapterError getLoadError() {
        return loadError;
    }

    public TBVivaAdapterError getShowError() {
        return showError;
    }
}
