/*
 * Reuses NativeBigAd's load, show and hide, but places the same view across the bottom of the
 * window instead of the centre.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description：vivo自渲染横幅, at the bottom
 */
public class NativeBannerAd extends NativeBigAd {
    @Override
    protected FrameLayout.LayoutParams placeParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
