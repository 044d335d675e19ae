/*
 * Rendering always succeeds on the next main-looper turn. A set media listener then hears cached
 * and then start. destroy only clears the children.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private final NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData, NativeExpressADListener listener) {
        super(context);
        this.boundData = boundData;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return boundData;
    }

    /** Draws the ad on the main looper; a video ad then reports its video cached and started. */
    public void render() {
        StandIn.post(() -> {
            listener.onRenderSuccess(this);
            removeAllViews();
            addView(StandIn.adView(getContext(), boundData.getTitle(), () -> listener.onADClicked(this),
                    () -> listener.onADClosed(this), () -> listener.onADExposure(this)));
            if (mediaListener != null) {
                mediaListener.onVideoCached(this);
                mediaListener.onVideoStart(this);
            }
        }, 0);
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
