/*
 * Shows an interstitial from one of two sources: a vivo native express ad in a full-screen
 * overlay, or a TBViva interstitial when doInit finds a Sigmob id. doInit reads that id, doLoad
 * and loadSigmobAd request the two kinds of ad and report through onLoad, and doShow picks
 * showSigmobAd or the vivo path from the inherited isSigmobAd flag. On the vivo path doShow builds
 * the hidden overlay and attaches the ad view, and the SDK's onAdShow callback then makes it
 * visible and reports onShow. Click and close go through hide(), and doHide destroys the ad view
 * and clears the overlay.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SGAdCtrl;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.interstitial.TBVivaInterstitial;
import com.renberix.sdk.interstitial.TBVivaInterstitialListener;
import com.renberix.sdk.interstitial.TBVivaInterstitialRequest;
import com.renberix.sdk.models.AdInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Description：vivo模板插屏
 *
 */
public class SigmobVvNativeTmpIntersAd extends SigmobVvInst {

    private ViewGroup adContainer;

    private VivoNativeExpressView adView;
    private ViewGroup nativeTemplateView;

    /**
     * Sigmob placement id from SGAdCtrl; the empty default means no third-party ad is configured.
     */
    private String sigmobAdId = "";
    /**
     * Created anew by each loadSigmobAd call and read by showSigmobAd.
     */
    private TBVivaInterstitial interstitialAd;

    @Override
    protected void doInit() {
        super.doInit();
        // 第三方广告
        sigmobAdId = SGAdCtrl.Inst().getSigmobIntersVideoId();
        // Only a non-null, non-empty id switches on the third-party ad; otherwise the inherited
        // flags keep their values.
        if (sigmobAdId != null && !sigmobAdId.equals("")) {
            hasThirdAd = true;
            thirdAdType = "intersVideo";
        }
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        AdParams.Builder builder = new AdParams.Builder(adId);
        // Video policy 2 here, where the banner and big-image template ads pass 0.
        builder.setVideoPolicy(2);
        UnifiedVivoNativeExpressAd nativeTemplateIntersAd = new UnifiedVivoNativeExpressAd(MARSDK.getInstance().getContext(), builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "NativeTemplateIntersAd onAdReady");
                if(vivoNativeExpressView!=null){
                    adView = vivoNativeExpressView;
                    revenue = vivoNativeExpressView.getPrice();
                    onLoad(true, null);
                }
                else {
                    onLoad(false, null);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "NativeTemplateIntersAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, null);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "NativeTemplateIntersAd onAdClick");
                onClick();
                // Goes through the inherited hide() rather than calling doHide directly, as
                // onAdClose does too.
                hide();
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "NativeTemplateIntersAd onAdShow");
                // Visibility and onShow wait for this SDK callback rather than happening in
                // doShow; it relies on canvasView having already set nativeTemplateView and
                // adContainer.
                nativeTemplateView.setVisibility(View.VISIBLE);
                adContainer.requestLayout();
                onShow(true, null);
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.d("MARSDK-AD", "NativeTemplateIntersAd onAdClose");
                hide();
            }
        });
        nativeTemplateIntersAd.loadAd();
    }

    /**
     * 查找id对应的控件
     *
     * @param context 可以从MARSDK获得
     * @param nameId  id的名称
     */
    private View findId(ViewGroup view, Context context, String nameId) {
        // Resolves the id from its name in the app's package at runtime; getIdentifier returns 0
        // when the name is unknown.
        return view.findViewById(context.getResources().getIdentifier(nameId, "id", context.getPackageName()));
    }

    /**
     * 创建视图
     */
    private void canvasView() {

        // Takes any overlay from an earlier show off the screen before a new one is inflated.
        if (nativeTemplateView != null && nativeTemplateView.getParent() != null) {
            ((ViewGroup) nativeTemplateView.getParent()).removeView(nativeTemplateView);
        }
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(MARSDK.getInstance().getContext());
        Configuration configuration = MARSDK.getInstance().getContext().getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        // Portrait selects the portrait layout; any other value, landscape or undefined, selects
        // the "_land" layout.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            nativeTemplateView = (ViewGroup) inflater.inflate(MARSDK.getInstance().getContext().getResources().getIdentifier("activity_vivo_template_native", "layout", MARSDK.getInstance().getContext().getPackageName()), null);
        } else {
            nativeTemplateView = (ViewGroup) inflater.inflate(MARSDK.getInstance().getContext().getResources().getIdentifier("activity_vivo_template_native_land", "layout", MARSDK.getInstance().getContext().getPackageName()), null);
        }
        adContainer = (ViewGroup) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "ad_container");
        MARSDK.getInstance().getContext().addContentView(nativeTemplateView, maxParams);

        //等待 借用图片
        ImageView imgWait = (ImageView) findId(nativeTemplateView, MARSDK.getInstance().getContext(), "mar_paster_streamer");
        if (imgWait != null) {
            // The cast assumes the background of this image is an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) imgWait.getBackground();
            animationDrawable.start();
        }

        // Stays hidden until onAdShow makes it visible.
        nativeTemplateView.setVisibility(View.GONE);
    }

    @Override
    protected void doShow() {
        super.doShow();

        // isSigmobAd is inherited; when it is set, neither the vivo view nor the overlay is
        // touched.
        if (isSigmobAd) {
            showSigmobAd();
        } else {
            canvasView();
            adContainer.removeAllViews();
            // Every video event is only logged except onVideoError, which reports a failed show
            // with the error text.
            adView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    Log.d("MARSDK-AD", "onVideoStart: =======================");
                }

                @Override
                public void onVideoPause() {
                    Log.d("MARSDK-AD", "onVideoPause: =======================");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("MARSDK-AD", "onVideoPlay: =======================");
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    Log.d("MARSDK-AD", "onVideoError: =======================" + vivoAdError);
                    onShow(false,vivoAdError.toString());
                }

                @Override
                public void onVideoCompletion() {
                    Log.d("MARSDK-AD", "onVideoCompletion: =======================");
                }

                @Override
                public void onVideoCached() {
                    Log.d("MARSDK-AD", "onVideoCached: =======================");
                }
            });
            // Added to a still-hidden overlay; it appears only when the SDK calls onAdShow.
            adContainer.addView(adView);
        }
    }

    @Override
    protected void doHide() {
        // super.doHide runs first, then the view is destroyed and the overlay cleared, and onHide
        // is reported last.
        super.doHide();
        if (adView != null) {
            // The loaded view is destroyed on every hide; adView keeps pointing to it until the
            // next onAdReady replaces it.
            adView.destroy();
        }
        // No overlay exists before the first vivo show, so only onHide is reported then.
        if (nativeTemplateView != null) {
            nativeTemplateView.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }
        onHide();
    }

    // sigmobAd

    @Override
    protected void loadSigmobAd() {
        // The request carries only the Sigmob id; the other two arguments are null.
        TBVivaInterstitialRequest interstitialRequest = new
                TBVivaInterstitialRequest(sigmobAdId,
                null, null);
        interstitialAd = new TBVivaInterstitial(MARSDK.getInstance().getContext(), interstitialRequest);

        interstitialAd.setInterstitialAdListener(new TBVivaInterstitialListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.e("MARSDK-AD", "load inters success");
                // Third-party load success is reported through the same onLoad as the vivo path.
                onLoad(true, null);
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                // Show success is reported when playback starts, not when show() is called.
                onShow(true, null);
                Log.e("MARSDK-AD", "show inters success");
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.e("MARSDK-AD", "show inters end");
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.e("MARSDK-AD", "inter click");
                onClick();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.e("MARSDK-AD", "inter hide");
                // Closing goes through hideSigmobAd, not doHide, so the vivo view and overlay stay
                // as they are.
                hideSigmobAd();
            }

            @Override
            public void onInterstitialAdLoadError(TBVivaError tbVivaError, String s) {
                onLoad(false, null);
                Log.e("MARSDK-AD", "load inter faild:" + tbVivaError.getMessage());
            }

            @Override
            public void onInterstitialAdPlayError(TBVivaError tbVivaError, String s) {
                // A playback error is reported as a failed show carrying the error text.
                onShow(false, tbVivaError.toString());
                Log.e("MARSDK-AD", "play error");
            }
        });

        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    protected void showSigmobAd() {
        // Shows only when loadSigmobAd has created an interstitial that reports ready; otherwise,
        // including a show before any load, a failed show is reported with a fixed message.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(MARSDK.getInstance().getContext(), null);
            Log.e("MARSDK-AD", "showSigmobAd:" + thirdAdType);
        } else {
            onShow(false, "interstitialAd isReady false");
        }
    }
}
