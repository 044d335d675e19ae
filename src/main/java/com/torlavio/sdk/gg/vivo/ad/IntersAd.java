/*
 * Wraps the vivo interstitial as an AdInst format. Each load creates a new interstitial for its
 * id, whose callbacks feed onLoad, onShow, onClick and onHide. doShow displays the interstitial
 * from the latest load. There is no doHide override, so the ad leaves the screen through its own
 * close callback.
 */
package com.torlavio.sdk.gg.vivo.ad;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * Description：vivo插屏
 */
public class IntersAd extends SigmobVvInst {

    private UnifiedVivoInterstitialAd intersAd;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        intersAd = new UnifiedVivoInterstitialAd(MARSDK.getInstance().getContext(), new AdParams.Builder(adId).build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.d("MARSDK-AD", "intersAd onAdReady");
                // The price is stored before onLoad marks the instance loaded.
                revenue = intersAd.getPrice();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "intersAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK-AD", "intersAd onAdClick");
                onClick();
            }

            @Override
            public void onAdShow() {
                Log.d("MARSDK-AD", "intersAd onAdShow");
                onShow(true, null);
            }

            @Override
            public void onAdClose() {
                Log.d("MARSDK-AD", "intersAd onAdClose");
                // The close goes through onHide, which reloads the format for the next show.
                onHide();
            }
        });
        intersAd.loadAd();
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Uses the interstitial built by the latest doLoad; AdInst calls doShow only when that
        // load succeeded.
        intersAd.showAd();
    }
}
