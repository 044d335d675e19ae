/*
 * Base for ads that can come from two sources, vivo and Sigmob, each with its own loaded flag.
 * doLoad requests only the sources whose flag is unset. Subclasses report back through the
 * three-argument onLoad, and doShow prefers vivo over Sigmob. Hiding, or a failed show, clears
 * that source's flag so the next load fetches it again.
 */
package com.torlavio.sdk.gg.vivo;

import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.AdInst;
import com.torlavio.sdk.log.Log;

public class SGAdInst extends AdInst {
    protected double revenue = 0;
    protected boolean vvAdLoadSuccess = false;
    protected boolean sigmobAdLoadSuccess = false;
    /**
     * Subclasses set this to true so that doLoad also requests a Sigmob ad.
     */
    protected boolean hasSigmobTypeAd = false;

    @Override
    protected AdEvent genAdEvent() {
        AdEvent ret = super.genAdEvent();
        ret.revenue = revenue;
        // Example: revenue 0.0025 gives an ecpm of 2.5.
        ret.ecpm = revenue * 1000;
        ret.adPlugName = "vivo";
        return ret;
    }

    /**
     * A success reaches the base onLoad only while the ad is not yet LOADED, so a second source's
     * success is not reported again. A result is also passed on whenever neither flag is set. For
     * example, if vivo fails before Sigmob has loaded, the failure is reported at once.
     */
    protected void onLoad(boolean suc, String msg, boolean isVvAd) {
        if (isVvAd) {
            vvAdLoadSuccess = suc;
        } else {
            sigmobAdLoadSuccess = suc;
        }

        //首个加载成功的广告
        if (suc && loadState != AdEvent.LoadState.LOADED) {
            onLoad(suc, msg);
        }

        //加载失败
        if (!vvAdLoadSuccess && !sigmobAdLoadSuccess) {
            onLoad(suc, msg);
        }
    }

    public void hide(boolean isVvAd) {
        if (isVvAd) {
            vvAdLoadSuccess = false;
        } else {
            sigmobAdLoadSuccess = false;
        }
        super.hide();
    }

    protected void onHide(boolean isVvAd) {
        if (isVvAd) {
            vvAdLoadSuccess = false;
        } else {
            sigmobAdLoadSuccess = false;
        }
        super.onHide();
    }


    protected void onShow(boolean suc, String msg, boolean isVvAd) {
        super.onShow(suc, msg);
        // A successful show keeps the flag; only a failed show marks that source for reloading.
        if (suc) return;
        if (isVvAd) {
            vvAdLoadSuccess = false;
        } else {
            sigmobAdLoadSuccess = false;
        }
    }

    @Override
    protected void doLoad(String posId) {
        //load vv
        if (!vvAdLoadSuccess) {
            loadVV(posId);
        }
        //load  sigmob
        if (hasSigmobTypeAd && !sigmobAdLoadSuccess) {
            loadSG();
        }
    }

    /**
     * Empty hooks for subclasses: loadVV and loadSG start the requests, and showVV and showSG
     * display the loaded ads.
     */
    protected void loadVV(String posId) {

    }

    protected void loadSG() {

    }

    @Override
    protected void doShow() {
        Log.e("MARSDK-SG", instType.name() + ",vvAdLoadSuccess:" + vvAdLoadSuccess);
        Log.e("MARSDK-SG", instType.name() + ",sigmobAdLoadSuccess:" + sigmobAdLoadSuccess);
        if (vvAdLoadSuccess) {
            showVV();
        } else if (sigmobAdLoadSuccess) {
            showSG();
        }
    }

    protected void showVV() {

    }

    protected void showSG() {

    }
}
