package com.vivo.mobilead.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class VivoNativeAd {
    private final AdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Context context, AdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(),
                () -> listener.onADLoaded(Collections.singletonList(new NativeResponse(params.getPositionId(), listener))),
                (code, msg) -> listener.onNoAD(new VivoAdError(code, msg)));
    }
}
