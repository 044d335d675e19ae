package com.vivo.mobilead.nativead;

import android.view.View;
import android.view.ViewGroup;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class NativeResponse {
    private final String posId;
    private final NativeAdListener listener;
    private final int price = StandIn.price;

    NativeResponse(String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public String getTitle() {
        return "vivo native ad " + posId;
    }

    public String getDesc() {
        return "self-rendered ad for " + posId;
    }

    public int getPrice() {
        return price;
    }

    /** Reports a show when the container is attached to a window, and a click on the click view. */
    public void registerView(ViewGroup container, View clickView) {
        StandIn.onShown(container, () -> listener.onAdShow(this));
        clickView.setOnClickListener(v -> listener.onClick(this));
    }
}
