/*
 * Loads a vivo native express (template) ad and shows it as an overlay on top of the host
 * activity's content. doLoad requests the ad, and its listener keeps the returned view and its
 * price before reporting the result through onLoad. doShow calls canvasView, which inflates a
 * fresh layout, adds it over the activity and leaves it hidden. doShow then places the stored ad
 * view in that layout's ad_container and makes it visible. A click or close goes through doHide,
 * which hides the overlay, empties the container and reports onHide.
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
 * Description：vivo模板横幅
 */
public class NativeTemplateBannerAd extends SigmobVvInst {

    /**
     * Child of the inflated layout that holds the ad view; it is looked up again on each
     * canvasView call.
     */
    private ViewGroup adContainer;

    /**
     * Set only when onAdReady gets a non-null view; doShow assumes a load has succeeded before it
     * runs.
     */
    private VivoNativeExpressView adView;
    private ViewGroup nativeTemplateView;

    public NativeTemplateBannerAd() {
        recordShowTimeSpace = 500;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setVideoPolicy(0);
        UnifiedVivoNativeExpressAd nativeTemplateBannerAd = new UnifiedVivoNativeExpressAd(MARSDK.getInstance().getContext(), builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBannerAd onAdReady");
                // A ready callback without a view counts as a failed load, so a null view is never
                // stored here.
                if(vivoNativeExpressView!=null){
                    adView = vivoNativeExpressView;
                    // The price reported by the SDK is kept in the inherited revenue field.
                    revenue = vivoNativeExpressView.getPrice();
                    onLoad(true, null);
                }
                else {
                    onLoad(false, null);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "nativeTemplateBannerAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, null);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBannerAd onAdClick");
                onClick();
                // The click is reported first, then the overlay is closed.
                doHide();
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBannerAd onAdShow");
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "nativeTemplateBannerAd onAdClose");
                doHide();
            }
        });
        nativeTemplateBannerAd.loadAd();
    }

    /**
     * 查找id对应的控件
     *
     * @param context 可以从MARSDK获得
     * @param nameId  id的名称
     */
    private View findId(ViewGroup view, Context context, String nameId) {
        // Looks the id up by its resource name in the app's package at runtime instead of through
        // a compiled id constant; getIdentifier gives 0 for a name it cannot find.
        return view.findViewById(context.getResources().getIdentifier(nameId, "id", context.getPackageName()));
    }

    /**
     * 创建视图
     */
    private void canvasView() {
        // Detaches the overlay left by an earlier show, so repeated shows don't stack layouts on
        // the activity.
        if (nativeTemplateView != null && nativeTemplateView.getParent() != null) {
            ((ViewGroup) nativeTemplateView.getParent()).removeView(nativeTemplateView);
        }
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(MARSDK.getInstance().getContext());
        // Inflated without a parent; the full-size params are applied by addContentView below.
        nativeTemplateView = (ViewGroup) inflater.inflate(MARSDK.getInstance().getContext().getResources().getIdentifier("activity_native_template_big", "layout", MARSDK.getInstance().getContext().getPackageName()), null);
        adContainer = (ViewGroup) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "ad_container");
        MARSDK.getInstance().getContext().addContentView(nativeTemplateView, maxParams);

        //等待 借用图片
        ImageView imgWait = (ImageView) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "mar_paster_streamer");
        if (imgWait != null) {
            // The cast assumes this image's background is an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) imgWait.getBackground();
            animationDrawable.start();
        }

        // Left hidden so that doShow decides when it appears, after the ad view is attached.
        nativeTemplateView.setVisibility(View.GONE);
    }

    @Override
    protected void doShow() {
        super.doShow();
        canvasView();
        adContainer.removeAllViews();
        // A view can have only one parent, so adView must be out of any earlier container; doHide
        // clears the container to make that hold.
        adContainer.addView(adView);
        nativeTemplateView.setVisibility(View.VISIBLE);
        adContainer.requestLayout();
        // Success is reported as soon as the view is attached; the SDK's onAdShow callback only
        // logs.
        onShow(true, null);
    }

    @Override
    public void doHide() {
        // The overlay exists only after a first show, so a close or click before then goes
        // straight to onHide.
        if (nativeTemplateView != null) {
            nativeTemplateView.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
        onHide();
    }
}
