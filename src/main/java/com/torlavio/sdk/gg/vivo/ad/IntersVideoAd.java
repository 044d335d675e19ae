/*
 * Serves the interstitial-video format from two sources through SGAdInst hooks. loadVV and showVV
 * drive a vivo interstitial video, and loadSG and showSG drive a TBViva interstitial. doInit reads
 * the second source's id from SGAdCtrl and enables that source only when the id is non-empty.
 * Every callback passes a trailing flag to onLoad, onShow and onHide: true from the vivo ad and
 * false from the other source.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.text.TextUtils;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SGAdCtrl;
import com.torlavio.sdk.gg.vivo.SGAdInst;
import com.torlavio.sdk.log.Log;
import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.interstitial.TBVivaInterstitial;
import com.renberix.sdk.interstitial.TBVivaInterstitialListener;
import com.renberix.sdk.interstitial.TBVivaInterstitialRequest;
import com.renberix.sdk.models.AdInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Description：vivo插屏视频, with Sigmob's interstitial as a second source
 */
public class IntersVideoAd extends SGAdInst {

    private UnifiedVivoInterstitialAd vvAd;
    /**
     * Empty until doInit runs; it stays empty when SGAdCtrl has no id, which leaves the second
     * source off.
     */
    private String sigmobAdId = "";
    private TBVivaInterstitial interstitialAd;

    @Override
    protected void doInit() {
        super.doInit();
        sigmobAdId = SGAdCtrl.Inst().getSigmobIntersVideoId();
        // Null and "" both count as empty here.
        hasSigmobTypeAd = !TextUtils.isEmpty(sigmobAdId);
    }

    @Override
    protected void loadVV(String posId) {
        vvAd = new UnifiedVivoInterstitialAd(MARSDK.getInstance().getContext(), new AdParams.Builder(posId).build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("MARSDK-AD", "intersVideoAd onAdReady");
                revenue = vvAd.getPrice();
                // The trailing true marks this result as coming from the vivo source.
                onLoad(true, null, true);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "intersVideoAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg(), true);
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK-AD", "intersVideoAd onAdClick");
                onClick();
            }

            @Override
            public void onAdShow() {
                Log.d("MARSDK-AD", "intersVideoAd onAdShow");
                onShow(true, null, true);
            }

            @Override
            public void onAdClose() {
                Log.d("MARSDK-AD", "intersVideoAd onAdClose");
                onHide(true);
            }
        });
        // loadVideoAd is the video form of the vivo interstitial, and showVV matches it with
        // showVideoAd.
        vvAd.loadVideoAd();
    }

    @Override
    protected void showVV() {
        // Shows the vivo ad from the latest loadVV on the activity MARSDK stores.
        vvAd.showVideoAd(MARSDK.getInstance().getContext());
    }

    @Override
    protected void loadSG() {
        // The request carries only the id; the two null arguments are left unset.
        interstitialAd = new TBVivaInterstitial(MARSDK.getInstance().getContext(), new TBVivaInterstitialRequest(sigmobAdId, null, null));
        interstitialAd.setInterstitialAdListener(new TBVivaInterstitialListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.e("MARSDK-AD", "load sigmob inters success");
                // The id string passed to the callback is ignored.
                onLoad(true, null, false);
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.e("MARSDK-AD", "show sigmob inters success");
                onShow(true, null, false);
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                // Play end only logs; the close callback is what reports the hide.
                Log.e("MARSDK-AD", "show sigmob inters end");
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e("MARSDK-AD", "sigmob inters click");
                onClick();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e("MARSDK-AD", "sigmob inters hide");
                onHide(false);
            }

            @Override
            public void onInterstitialAdLoadError(TBVivaError tbVivaError, String s) {
                Log.e("MARSDK-AD", "load sigmob inters failed:" + tbVivaError.getMessage());
                onLoad(false, tbVivaError.getMessage(), false);
            }

            @Override
            public void onInterstitialAdPlayError(TBVivaError tbVivaError, String s) {
                Log.e("MARSDK-AD", "play sigmob inters error");
                // A play error counts as a failed show from the second source.
                onShow(false, tbVivaError.toString(), false);
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    protected void showSG() {
        // Guards against both a missing ad object and one that has not finished loading; either
        // way, a failed show is reported instead of calling show.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(MARSDK.getInstance().getContext(), null);
        } else {
            onShow(false, "interstitialAd isReady false", false);
        }
    }
}
