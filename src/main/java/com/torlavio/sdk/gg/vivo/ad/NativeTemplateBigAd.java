/*
 * Loads a vivo native express ad and displays it in a full-screen overlay built from the
 * "activity_native_template_big" layout. doLoad requests the ad; when the SDK answers, the
 * listener stores the view and its price and reports the outcome through onLoad. On doShow,
 * canvasView rebuilds the overlay, adds it to the activity hidden, and doShow then moves the ad
 * view into ad_container, shows the overlay and reports onShow. Clicks and closes both end in
 * doHide, which hides and empties the overlay and then calls onHide.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Description：vivo模板大图
 */
public class NativeTemplateBigAd extends SigmobVvInst {

    /**
     * Container inside the overlay where the ad view goes; reassigned whenever canvasView inflates
     * a new layout.
     */
    private ViewGroup adContainer;

    /**
     * Holds the last view delivered by onAdReady; doShow adds it without checking, so a successful
     * load must come first.
     */
    private VivoNativeExpressView adView;
    private ViewGroup nativeTemplateView;

    public NativeTemplateBigAd() {
        recordShowTimeSpace = 500;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setVideoPolicy(0);
        UnifiedVivoNativeExpressAd nativeTemplateBigAd = new UnifiedVivoNativeExpressAd(MARSDK.getInstance().getContext(), builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBigAd onAdReady");
                // A null view is reported as a failed load and never stored.
                if(vivoNativeExpressView!=null){
                    adView = vivoNativeExpressView;
                    // The SDK's price for this ad goes into the inherited revenue field.
                    revenue = vivoNativeExpressView.getPrice();
                    onLoad(true, null);
                }
                else {
                    onLoad(false, null);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "nativeTemplateBigAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, null);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBigAd onAdClick");
                onClick();
                // After reporting the click the overlay is hidden as well.
                doHide();
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBigAd onAdShow");
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBigAd onAdClose");
                doHide();
            }
        });
        nativeTemplateBigAd.loadAd();
    }

    /**
     * 查找id对应的控件
     *
     * @param context 可以从MARSDK获得
     * @param nameId  id的名称
     */
    private View findId(ViewGroup view, Context context, String nameId) {
        // The id is resolved from its name through getIdentifier in the app's package; an unknown
        // name resolves to 0.
        return view.findViewById(context.getResources().getIdentifier(nameId, "id", context.getPackageName()));
    }

    /**
     * 创建视图
     */
    private void canvasView() {
        // Removes the previous overlay from its parent first, otherwise each show would add
        // another full-screen layout.
        if (nativeTemplateView != null && nativeTemplateView.getParent() != null) {
            ((ViewGroup) nativeTemplateView.getParent()).removeView(nativeTemplateView);
        }
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(MARSDK.getInstance().getContext());
        // No parent is given at inflation; addContentView below supplies the match-parent params.
        nativeTemplateView = (ViewGroup) inflater.inflate(MARSDK.getInstance().getContext().getResources().getIdentifier("activity_native_template_big", "layout", MARSDK.getInstance().getContext().getPackageName()), null);
        adContainer = (ViewGroup) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "ad_container");
        MARSDK.getInstance().getContext().addContentView(nativeTemplateView, maxParams);

        //等待 借用图片
        ImageView imgWait = (ImageView) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "mar_paster_streamer");
        if (imgWait != null) {
            // Assumes the background of this image is an AnimationDrawable; the null check only
            // covers the view being absent.
            AnimationDrawable animationDrawable = (AnimationDrawable) imgWait.getBackground();
            animationDrawable.start();
        }

        // Kept hidden here; doShow turns it visible once the ad view is inside.
        nativeTemplateView.setVisibility(View.GONE);
    }

    @Override
    protected void doShow() {
        super.doShow();
        canvasView();
        adContainer.removeAllViews();
        // adView must have no parent at this point, since a view can belong to one parent only;
        // clearing the container in doHide detaches it.
        adContainer.addView(adView);
        nativeTemplateView.setVisibility(View.VISIBLE);
        adContainer.requestLayout();
        // Reported right after attaching; onAdShow from the SDK does not report anything.
        onShow(true, null);
    }

    @Override
    public void doHide() {
        // Before the first show there is no overlay, so only onHide is reported.
        if (nativeTemplateView != null) {
            nativeTemplateView.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
        onHide();
    }
}
