/*
 * Ad base that falls back from vivo to Sigmob when a load fails and the AdInst base reports a
 * third ad. onLoad counts vivo failures against the number of vivo ids configured for thirdAdType.
 * A failure within that count switches to Sigmob through loadSigmobAd; any other failure is
 * reported. Showing or hiding a Sigmob ad resets the state, so the next load tries vivo again.
 */
package com.torlavio.sdk.gg.vivo;

import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.AdInst;

public class SigmobVvInst extends AdInst {
    protected double revenue = 0;
    protected int loadFailTimes = 0;
    protected boolean isSigmobAd = false;

    @Override
    protected AdEvent genAdEvent() {
        AdEvent ret = super.genAdEvent();
        ret.revenue = revenue;
        ret.ecpm = revenue * 1000;
        ret.adPlugName = "vivo";
        return ret;
    }

    private void clearFailData() {
        loadFailTimes = 0;
        isSigmobAd = false;
    }

    protected void loadSigmobAd() {

    }

    protected void showSigmobAd() {

    }

    protected void hideSigmobAd() {
        onHide();
    }

    @Override
    protected void onLoad(boolean suc, String msg) {
        if (suc) {
            loadFailTimes = 0;
            super.onLoad(true, msg);
        } else {
            if (hasThirdAd && !isSigmobAd) {
                int loadTimes = 0;
                if (thirdAdType.equals("intersVideo")) {
                    loadTimes = SGAdCtrl.Inst().getVivoNativeTemplateIntersIdsLength();
                } else if (thirdAdType.equals("video")) {
                    loadTimes = SGAdCtrl.Inst().getVivoVideoIdsLength();
                }
                loadFailTimes += 1;
                // Example with two video ids: the first vivo failure makes loadFailTimes 1, and 2
                // < 1 is false, so Sigmob is tried. A third ad type other than intersVideo or
                // video leaves loadTimes at 0, so 0 < 1 reports failure at once.
                if (loadTimes < loadFailTimes) {
                    clearFailData();
                    super.onLoad(false, msg);
                } else {
                    //vv广告全部加载失败后改用sigmob广告
                    isSigmobAd = true;
                    loadSigmobAd();
                }
            } else {
                // A Sigmob failure, or an ad without a third ad, resets the counter and source and
                // reports failure.
                clearFailData();
                super.onLoad(false, msg);
            }
        }
    }

    @Override
    protected void onHide() {
        if (isSigmobAd) {
            clearFailData();
        }
        super.onHide();
    }

    @Override
    protected void onShow(boolean suc, String msg) {
        if (isSigmobAd) {
            clearFailData();
        }
        super.onShow(suc, msg);
    }
}
