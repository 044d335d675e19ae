package com.renberix.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;

import java.util.Map;

import standin.StandIn;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaInterstitial {
    private final String placementId;
    private TBVivaInterstitialListener listener;
    private boolean ready;

    public TBVivaInterstitial(Context context, TBVivaInterstitialRequest request) {
        this.placementId = request.placementId;
    }

    public void setInterstitialAdListener(TBVivaInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(placementId);
        }, (code, msg) -> {
            TBVivaError error = TBVivaError.ERROR_AD_LOAD_FAIL;
            error.setMessage(msg);
            listener.onInterstitialAdLoadError(error, placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, Object> options) {
        ready = false;
        AdInfo info = new AdInfo();
        StandIn.showFullScreen(activity, "Sigmob interstitial " + placementId,
                () -> listener.onInterstitialAdClicked(info), () -> {
                    listener.onInterstitialAdPlayEnd(info);
                    listener.onInterstitialAdClosed(info);
                }, () -> listener.onInterstitialAdPlayStart(info));
    }
}
