/*
 * A plug-in subclass fills the id arrays and implements genAd. initAd then builds one AdInst for
 * each non-empty array, initialises it with those ids and starts its load. The public flag and
 * show calls go through ready, which checks the listed formats in order; when none is loaded, it
 * asks each of them to load again, so polling a flag also refills the cache. Each native format
 * pairs a self-rendered type with its template type as the fallback. Splash maps onto native
 * inters, and lucency maps onto the float icon.
 */
package com.torlavio.sdk.gg;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds a plug-in's position ids and one AdInst per configured format. Each call is served by the
 * first ready instance among its formats; a call that finds none loads them again.
 */
public abstract class AdCtrl {
    /**
     * Each array starts empty, which leaves its format without an instance until a subclass
     * assigns ids.
     */
    protected String[] bannerIdList = new String[0];
    protected String[] intersIdList = new String[0];
    protected String[] videoIdList = new String[0];
    protected String[] intersVideoIdList = new String[0];
    protected String[] nativeIntersIdList = new String[0];
    protected String[] nativeBigIdList = new String[0];
    protected String[] nativeBannerIdList = new String[0];
    protected String[] nativeTmpBannerIdList = new String[0];
    protected String[] nativeTmpIntersIdList = new String[0];
    protected String[] nativeTmpBigIdList = new String[0];
    protected String[] floatIconIdList = new String[0];

    /**
     * An EnumMap keyed by format, holding at most one instance per type.
     */
    private final Map<AdEvent.InstType, AdInst> ads = new EnumMap<>(AdEvent.InstType.class);

    /**
     * May return null for a type the plug-in does not support; initAd then skips that type.
     */
    protected abstract AdInst genAd(AdEvent.InstType type);

    public void initAd() {
        // Clearing first means that calling initAd again drops the old instances and builds fresh
        // ones.
        ads.clear();
        initAd(AdEvent.InstType.banner, bannerIdList);
        initAd(AdEvent.InstType.inters, intersIdList);
        initAd(AdEvent.InstType.video, videoIdList);
        initAd(AdEvent.InstType.intersVideo, intersVideoIdList);
        initAd(AdEvent.InstType.nativeInters, nativeIntersIdList);
        initAd(AdEvent.InstType.nativeBig, nativeBigIdList);
        initAd(AdEvent.InstType.nativeBanner, nativeBannerIdList);
        initAd(AdEvent.InstType.nativeTmpBanner, nativeTmpBannerIdList);
        initAd(AdEvent.InstType.nativeTmpInters, nativeTmpIntersIdList);
        initAd(AdEvent.InstType.nativeTmpBig, nativeTmpBigIdList);
        initAd(AdEvent.InstType.floatIcon, floatIconIdList);
    }

    private void initAd(AdEvent.InstType type, String[] ids) {
        // Skipping empty lists keeps AdInst.load from reading ids[0] of an empty array.
        if (ids.length == 0) {
            return;
        }
        AdInst ad = genAd(type);
        if (ad != null) {
            ads.put(type, ad);
            // init comes before load because load takes its ids from the array that init stores.
            ad.init(type, ids);
            ad.load();
        }
    }

    /**
     * The first ready instance among the types, in their order; null after loading them again.
     */
    private AdInst ready(AdEvent.InstType... types) {
        for (AdEvent.InstType type : types) {
            AdInst ad = ads.get(type);
            if (ad != null && ad.isReady()) {
                return ad;
            }
        }
        // Reached only when no listed type is ready. load returns at once for an instance that is
        // loading or loaded, so this restarts only idle or failed ones. Example: an inters
        // instance in FAILED loads its next id.
        for (AdEvent.InstType type : types) {
            AdInst ad = ads.get(type);
            if (ad != null) {
                ad.load();
            }
        }
        return null;
    }

    private void show(AdEvent.InstType... types) {
        AdInst ad = ready(types);
        if (ad != null) {
            ad.show();
        }
    }

    private void hide(AdEvent.InstType... types) {
        for (AdEvent.InstType type : types) {
            AdInst ad = ads.get(type);
            if (ad != null) {
                ad.hide();
            }
        }
    }

    /**
     * The position is stored only when an ad is ready. Otherwise ready has already restarted the
     * load, and nothing is shown.
     */
    public void showBanner(int pos) {
        AdInst ad = ready(AdEvent.InstType.banner);
        if (ad != null) {
            ad.showPos = pos;
            ad.show();
        }
    }

    public void hideBanner() {
        hide(AdEvent.InstType.banner);
    }

    /**
     * The flag calls are not read-only: a false answer has already restarted loading.
     */
    public boolean getIntersFlag() {
        return ready(AdEvent.InstType.inters) != null;
    }

    public void showInters() {
        show(AdEvent.InstType.inters);
    }

    public boolean getIntersVideoFlag() {
        return ready(AdEvent.InstType.intersVideo) != null;
    }

    public void showIntersVideo() {
        show(AdEvent.InstType.intersVideo);
    }

    public boolean getVideoFlag() {
        return ready(AdEvent.InstType.video) != null;
    }

    public void showVideo() {
        show(AdEvent.InstType.video);
    }

    public boolean getNativeBigFlag() {
        // The self-rendered big ad is preferred; the template one is used only when the first is
        // not loaded.
        return ready(AdEvent.InstType.nativeBig, AdEvent.InstType.nativeTmpBig) != null;
    }

    public void showNativeBig() {
        show(AdEvent.InstType.nativeBig, AdEvent.InstType.nativeTmpBig);
    }

    public void hideNativeBig() {
        // Both types are hidden because either one may be the ad on screen.
        hide(AdEvent.InstType.nativeBig, AdEvent.InstType.nativeTmpBig);
    }

    public boolean getNativeIntersFlag() {
        return ready(AdEvent.InstType.nativeInters, AdEvent.InstType.nativeTmpInters) != null;
    }

    public void showNativeInters() {
        show(AdEvent.InstType.nativeInters, AdEvent.InstType.nativeTmpInters);
    }

    public void showNativeBanner() {
        show(AdEvent.InstType.nativeBanner, AdEvent.InstType.nativeTmpBanner);
    }

    public void hideNativeBanner() {
        hide(AdEvent.InstType.nativeBanner, AdEvent.InstType.nativeTmpBanner);
    }

    /**
     * The coordinates are stored on the instance for its doShow to read, and only when an ad is
     * ready.
     */
    public void showNativeLucency(double x, double y) {
        AdInst ad = ready(AdEvent.InstType.floatIcon);
        if (ad != null) {
            ad.showX = x;
            ad.showY = y;
            ad.show();
        }
    }

    public void hideNativeLucency() {
        hide(AdEvent.InstType.floatIcon);
    }

    /**
     * Splash reuses the native inters readiness and display.
     */
    public boolean getNativeSplashFlag() {
        return getNativeIntersFlag();
    }

    public void showNativeSplash() {
        showNativeInters();
    }
}
