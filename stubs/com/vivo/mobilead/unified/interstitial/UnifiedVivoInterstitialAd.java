package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private int price;
    private String loaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        load("vivo interstitial ");
    }

    public void loadVideoAd() {
        load("vivo interstitial video ");
    }

    private void load(String kind) {
        StandIn.request(params.getPositionId(), () -> {
            price = StandIn.price;
            loaded = kind + params.getPositionId();
            listener.onAdReady();
        }, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    public void showAd() {
        showVideoAd(activity);
    }

    /** Shows the loaded ad once; without one it does nothing. */
    public void showVideoAd(Activity activity) {
        if (loaded != null) {
            StandIn.showFullScreen(activity, loaded, listener::onAdClick, listener::onAdClose, listener::onAdShow);
            loaded = null;
        }
    }

    public int getPrice() {
        return price;
    }
}
