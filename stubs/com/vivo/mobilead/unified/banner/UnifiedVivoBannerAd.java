package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private int price;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(), () -> {
            price = StandIn.price;
            listener.onAdReady(StandIn.adView(activity, "vivo banner " + params.getPositionId(),
                    listener::onAdClick, listener::onAdClose, listener::onAdShow));
        }, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    public int getPrice() {
        return price;
    }
}
