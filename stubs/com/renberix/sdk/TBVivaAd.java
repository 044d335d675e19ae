/*
 * The setters ignore their arguments, and starting only logs the app id.
 */
package com.renberix.sdk;

import android.content.Context;

import com.renberix.sdk.base.TBVivaLogUtil;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaAd {
    private static final TBVivaAd instance = new TBVivaAd();

    public static TBVivaAd sharedAds() {
        return instance;
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void startWithAppId(Context context, String appId) {
        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "started with app id " + appId);
    }
}
