package com.renberix.sdk.reward;

import android.app.Activity;
import android.content.Context;

import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;

import java.util.Map;

import standin.StandIn;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaRewardAd {
    private final String placementId;
    private TBVivaRewardAdListener listener;
    private boolean ready;

    public TBVivaRewardAd(Context context, TBVivaRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setRewardAdListener(TBVivaRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(placementId, () -> {
            ready = true;
            listener.onRewardAdLoadSuccess(placementId);
        }, (code, msg) -> {
            TBVivaError error = TBVivaError.ERROR_AD_LOAD_FAIL;
            error.setMessage(msg);
            listener.onRewardAdLoadError(error, placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, Object> options) {
        ready = false;
        AdInfo info = new AdInfo();
        StandIn.showFullScreen(activity, "Sigmob reward video " + placementId,
                () -> listener.onRewardAdClicked(info), () -> {
                    listener.onRewardAdPlayEnd(info);
                    listener.onRewardAdClosed(info);
                }, () -> listener.onRewardAdPlayStart(info));
    }
}
