/*
 * Loads a vivo banner for each position id and shows the view it delivers across the screen's
 * width, at its own height and at the gravity in showPos. The load, show and click callbacks feed
 * SigmobVvInst's hooks. A close from the player and a hide from the game both end in removing the
 * view and calling onHide.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Description：vivo横幅, placed at the gravity that showBanner passes
 */
public class SystemBannerAd extends SigmobVvInst {

    private UnifiedVivoBannerAd bannerAd;
    /**
     * The view handed over by onAdReady. It is kept so doShow can attach it and removeAdView can
     * detach it.
     */
    private View adView;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        bannerAd = new UnifiedVivoBannerAd(MARSDK.getInstance().getContext(), new AdParams.Builder(adId).build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                Log.d("MARSDK-AD", "bannerAd onAdReady");
                adView = view;
                revenue = bannerAd.getPrice();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "bannerAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK-AD", "bannerAd onAdClick");
                onClick();
            }

            @Override
            public void onAdShow() {
                Log.d("MARSDK-AD", "bannerAd onAdShow");
                onShow(true, null);
            }

            @Override
            public void onAdClose() {
                Log.d("MARSDK-AD", "bannerAd onAdClose");
                // A close from the banner itself takes the same path as a hide requested by the
                // game.
                doHide();
            }
        });
        bannerAd.loadAd();
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Detaching first avoids adding a view that already has a parent, which Android rejects,
        // e.g. when the banner is shown twice.
        removeAdView();
        MARSDK.getInstance().getContext().addContentView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, showPos));
    }

    @Override
    protected void doHide() {
        super.doHide();
        removeAdView();
        onHide();
    }

    private void removeAdView() {
        // Does nothing when no banner has loaded or its view is not attached, so a second hide
        // removes nothing.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
