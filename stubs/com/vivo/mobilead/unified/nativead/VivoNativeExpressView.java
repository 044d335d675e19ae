package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class VivoNativeExpressView extends FrameLayout {
    private final int price = StandIn.price;
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, String posId, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        addView(StandIn.adView(context, "vivo express ad " + posId,
                () -> listener.onAdClick(this), () -> listener.onAdClose(this), () -> {
                    listener.onAdShow(this);
                    if (mediaListener == null) {
                        return;
                    }
                    if (StandIn.videoFail.contains(posId)) {
                        mediaListener.onVideoError(new VivoAdError(40004, "video failed to play"));
                    } else {
                        mediaListener.onVideoStart();
                    }
                }));
    }

    public int getPrice() {
        return price;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
