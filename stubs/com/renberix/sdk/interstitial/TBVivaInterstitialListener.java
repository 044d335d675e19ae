package com.renberix.sdk.interstitial;

import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public interface TBVivaInterstitialListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdPlayStart(AdInfo adInfo);

    void onInterstitialAdPlayEnd(AdInfo adInfo);

    void onInterstitialAdClicked(AdInfo adInfo);

    void onInterstitialAdClosed(AdInfo adInfo);

    void onInterstitialAdLoadError(TBVivaError error, String placementId);

    void onInterstitialAdPlayError(TBVivaError error, String placementId);
}
