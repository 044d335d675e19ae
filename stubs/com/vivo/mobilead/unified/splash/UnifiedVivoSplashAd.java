package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoSplashAd {
    /** How long a shown splash stays before it reports its time over. */
    public static final long SHOW_MS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(), () -> listener.onAdReady(StandIn.adView(activity,
                "vivo splash " + params.getPositionId(), listener::onAdClick, () -> end(true), () -> {
                    listener.onAdShow();
                    StandIn.post(() -> end(false), SHOW_MS);
                })), (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
