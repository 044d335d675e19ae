package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoNativeExpressAd {
    private final Context context;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(),
                () -> listener.onAdReady(new VivoNativeExpressView(context, params.getPositionId(), listener)),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }
}
