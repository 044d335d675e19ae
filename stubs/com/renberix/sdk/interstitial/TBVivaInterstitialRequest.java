package com.renberix.sdk.interstitial;

import java.util.Map;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaInterstitialRequest {
    final String placementId;

    public TBVivaInterstitialRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
