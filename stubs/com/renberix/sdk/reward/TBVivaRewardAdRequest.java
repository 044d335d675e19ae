package com.renberix.sdk.reward;

import java.util.Map;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaRewardAdRequest {
    final String placementId;

    public TBVivaRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
