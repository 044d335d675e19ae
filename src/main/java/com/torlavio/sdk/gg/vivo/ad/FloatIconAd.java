/*
 * Wraps the vivo floating icon ad as an AdInst format. doLoad builds a new ad object for each id
 * and maps its callbacks onto onLoad, onShow, onClick and onHide. doShow places the icon at the
 * stored showX and showY. doHide destroys the ad and reports the hide itself.
 */
package com.torlavio.sdk.gg.vivo.ad;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * Description：vivo悬浮icon, at the x, y that showNativeLucency passes
 */
public class FloatIconAd extends SigmobVvInst {

    private UnifiedVivoFloatIconAd floatIconAd;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // Built against the activity that MARSDK.init stored; each load replaces the reference to
        // the previous ad object.
        floatIconAd = new UnifiedVivoFloatIconAd(MARSDK.getInstance().getContext(), new AdParams.Builder(adId).build(), new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                Log.d("MARSDK-AD", "floatIconAd onAdReady");
                // The price is stored before onLoad reports the load.
                revenue = floatIconAd.getPrice();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "floatIconAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK-AD", "floatIconAd onAdClick");
                onClick();
            }

            @Override
            public void onAdShow() {
                Log.d("MARSDK-AD", "floatIconAd onAdShow");
                onShow(true, null);
            }

            @Override
            public void onAdClose() {
                Log.d("MARSDK-AD", "floatIconAd onAdClose");
                // onHide resets the state and starts loading the next id.
                onHide();
            }
        });
        floatIconAd.loadAd();
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Fractional coordinates are truncated; for example, 120.9 becomes 120.
        floatIconAd.showAd(MARSDK.getInstance().getContext(), (int) showX, (int) showY);
    }

    @Override
    protected void doHide() {
        super.doHide();
        floatIconAd.destroy();
        // The hide is reported directly instead of waiting for a close callback; this clears
        // showing and starts the next load.
        onHide();
    }
}
