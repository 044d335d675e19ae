package com.renberix.sdk.reward;

import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public interface TBVivaRewardAdListener {
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdPlayStart(AdInfo adInfo);

    void onRewardAdPlayEnd(AdInfo adInfo);

    void onRewardAdClicked(AdInfo adInfo);

    void onRewardAdClosed(AdInfo adInfo);

    void onRewardAdLoadError(TBVivaError error, String placementId);

    void onRewardAdPlayError(TBVivaError error, String placementId);
}
