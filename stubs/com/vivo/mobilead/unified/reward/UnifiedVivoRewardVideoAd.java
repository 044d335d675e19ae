package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private int price;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(), () -> {
            price = StandIn.price;
            loaded = true;
            listener.onAdReady();
        }, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    /** Shows the loaded ad once; without one it does nothing. */
    public void showAd(Activity activity) {
        if (loaded) {
            loaded = false;
            StandIn.showFullScreen(activity, "vivo reward video " + params.getPositionId(),
                    listener::onAdClick, listener::onAdClose, listener::onAdShow);
        }
    }

    public int getPrice() {
        return price;
    }
}
