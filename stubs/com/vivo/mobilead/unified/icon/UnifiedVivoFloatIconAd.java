package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private int price;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.request(params.getPositionId(), () -> {
            price = StandIn.price;
            icon = StandIn.adView(activity, "vivo float icon " + params.getPositionId(), listener::onAdClick, () -> {
                destroy();
                listener.onAdClose();
            }, listener::onAdShow);
            listener.onAdReady();
        }, (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }

    /** Puts the icon with its top left corner at pixel x, y. */
    public void showAd(Activity activity, int x, int y) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.leftMargin = x;
        lp.topMargin = y;
        StandIn.remove(icon);
        activity.addContentView(icon, lp);
    }

    public void destroy() {
        StandIn.remove(icon);
    }

    public int getPrice() {
        return price;
    }
}
