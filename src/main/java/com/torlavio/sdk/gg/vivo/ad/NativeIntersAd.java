/*
 * Shows the vivo self-rendered interstitial as NativeBigAd does, but over the whole screen, by
 * overriding only its placement params.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description：vivo自渲染插屏, full screen
 */
public class NativeIntersAd extends NativeBigAd {
    @Override
    protected FrameLayout.LayoutParams placeParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
