/*
 * Bridges the host's IMgg ad interface onto the vivo ad controller singleton. Constructing it
 * starts controller initialization and turns on hardware acceleration. After that, most show, hide
 * and availability calls are forwarded unchanged to SGAdCtrl.Inst(). The Activity given to the
 * constructor is kept only so splash ads can be launched from it. A few members answer locally:
 * float icon and navigate paster report unavailable and do nothing, the lucency flag is fixed at
 * true, and the listener and check calls are ignored.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.view.WindowManager;

import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.IMgg;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;

public class SGAd implements IMgg {
    /**
     * Initialization is started before the window flag is set, and the callback ignores both
     * success and failure, so this constructor tells the caller nothing about whether the vivo SDK
     * came up.
     */
    public SGAd(Activity context) {
        activity = context;
        SGAdCtrl.Inst().init(new VInitCallback() {
            @Override
            public void suceess() {

            }

            @Override
            public void failed(VivoAdError vivoAdError) {
            }
        });
        // Passing the same constant as value and mask turns on hardware acceleration for this
        // Activity's window and leaves its other window flags unchanged.
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Answers true for every method name, including those below whose bodies are empty.
        return true;
    }

    /**
     * The listener is discarded; no ad results are passed through this object.
     */
    @Override
    public void setListener(IAdListener listener) {

    }

    /**
     * Set once in the constructor and read only by showSplash.
     */
    private Activity activity;

    @Override
    public void showBanner(int pos) {
        SGAdCtrl.Inst().showBanner(pos);
    }

    @Override
    public void hideBanner() {
        SGAdCtrl.Inst().hideBanner();
    }

    @Override
    public boolean getIntersFlag() {
        return SGAdCtrl.Inst().getIntersFlag();
    }

    @Override
    public void showInters() {
        SGAdCtrl.Inst().showInters();
    }

    @Override
    public boolean getIntersVideoFlag() {
        return SGAdCtrl.Inst().getIntersVideoFlag();
    }

    @Override
    public void showIntersVideo() {
        SGAdCtrl.Inst().showIntersVideo();
    }

    @Override
    public void showSplash() {
        // Uses the Activity given at construction, so the splash is started from the page that
        // created this adapter.
        SGAdCtrl.Inst().showSplashAd(activity);
    }

    @Override
    public boolean getVideoFlag() {
        return SGAdCtrl.Inst().getVideoFlag();
    }

    @Override
    public void showVideo() {
        SGAdCtrl.Inst().showVideo();
    }

    @Override
    public boolean getBigNativeFlag() {
        return SGAdCtrl.Inst().getNativeBigFlag();
    }

    @Override
    public void showBigNative() {
        SGAdCtrl.Inst().showNativeBig();
    }

    @Override
    public void hideBigNative() {
        SGAdCtrl.Inst().hideNativeBig();
    }

    @Override
    public void checkBigNative() {

    }

    // 原生插屏
    @Override
    public boolean getNativeIntersFlag() {
        return SGAdCtrl.Inst().getNativeIntersFlag();
    }

    @Override
    public void showNativeInters() {
        SGAdCtrl.Inst().showNativeInters();
    }

    // 原生Banner
    @Override
    public void showNativeBanner() {
        SGAdCtrl.Inst().showNativeBanner();
    }

    @Override
    public void hideNativeBanner() {
        SGAdCtrl.Inst().hideNativeBanner();
    }

    @Override
    public boolean getFloatIconFlag() {
        // Float icon is reported unavailable, and its show and hide below do nothing.
        return false;
    }

    @Override
    public void showFloatIcon(double x, double y) {

    }

    @Override
    public void hideFloatIcon() {

    }

    @Override
    public boolean getNativeLucencyFlag() {
        // Unlike the float icon, the lucency flag is fixed at true, and showing passes the given
        // coordinates to the controller.
        return true;
    }

    @Override
    public void showNativeLucency(double x, double y) {
        SGAdCtrl.Inst().showNativeLucency(x, y);
    }

    @Override
    public void hideNativeLucency() {
        SGAdCtrl.Inst().hideNativeLucency();
    }

    @Override
    public boolean getNativeSplashFlag() {
        return SGAdCtrl.Inst().getNativeSplashFlag();
    }

    @Override
    public void showNativeSplash() {
        SGAdCtrl.Inst().showNativeSplash();
    }

    @Override
    public void checkBannerNative() {
        // Do nothing
    }

    @Override
    public boolean getNavigatePasterFlag() {
        // Navigate paster is reported unavailable, and its show, hide and click report do nothing.
        return false;
    }

    @Override
    public void showNavigatePaster() {

    }

    @Override
    public void hideNavigatePaster() {

    }

    @Override
    public void reportNavigatePasterClick() {
    }
}
