package com.vivo.mobilead.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> list);

    void onNoAD(VivoAdError vivoAdError);

    void onAdShow(NativeResponse nativeResponse);

    void onClick(NativeResponse nativeResponse);
}
