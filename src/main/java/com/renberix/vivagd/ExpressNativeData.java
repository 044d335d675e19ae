/*
 * Wraps one template-rendered native ad view from the com.qq.e SDK as a TBVivaNativeData, so the
 * renberix native pipeline can handle it through the same interface as other native ads. The SDK
 * view draws its own content. The text, image, logo and binding methods therefore return empty
 * values or do nothing, isExpressAd returns true, and getExpressAdView hands out the view itself.
 * render and destroy go straight to the wrapped view. Video events are relayed only after
 * setMediaListener is called, and the network id comes from the adapter given at construction.
 */
package com.renberix.vivagd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.base.TBVivaLogUtil;
import com.renberix.sdk.custom.TBVivaCustomNativeAdapter;
import com.renberix.sdk.natives.TBVivaNativeContainer;
import com.renberix.sdk.natives.TBVivaNativeData;
import com.renberix.sdk.natives.TBVivaNativeRender;

import java.util.List;

public final class ExpressNativeData implements TBVivaNativeData {
    /**
     * Supplies the channel id for getNetworkId. It may be null, in which case the id is 0.
     */
    private TBVivaCustomNativeAdapter adapter;
    /**
     * The SDK view that every call delegates to. Each use checks it for null, so a wrapper built
     * with null does nothing and reports pattern type 0.
     */
    private NativeExpressADView expressAdView;
    /**
     * Package-visible. These fields are set only through the setters, which ignore null, so a
     * later null call keeps the earlier callback or listener.
     */
    TBVivaNativeData.DislikeInteractionCallback dislikeCallback;
    TBVivaNativeData.NativeAdInteractionListener interactionListener;

    public ExpressNativeData(NativeExpressADView expressAdView, TBVivaCustomNativeAdapter adapter) {
        this.expressAdView = expressAdView;
        this.adapter = adapter;
    }

    @Override
    public boolean isNativeDrawAd() {
        // Template views are never reported as draw ads here, unlike UnifiedNativeData, which
        // takes the flag from its constructor.
        return false;
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public String getTitle() {
        // The view renders its own text, so title, description, icon and CTA text are empty
        // strings, while the image list, ad choice and logo are null.
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void connectAdToView(Activity activity, TBVivaNativeContainer vivaNativeContainer, TBVivaNativeRender nativeRender) {
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
    }

    @Override
    public void render() {
        if (this.expressAdView != null) {
            // Rendering is left to the SDK view; with no view this does nothing.
            this.expressAdView.render();
        }

    }


    @Override
    public void bindMediaView(Context context, ViewGroup container) {

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int width) {

    }

    // Maps the GDT ad pattern type to the SDK's pattern type.
    @Override
    public int getAdPatternType() {
        // 0 is the result when there is no view or the SDK reports a type outside 1 to 4.
        int patternType = 0;
        if (this.expressAdView != null) {
            // Reads the type from the data bound to the view. For example, SDK type 2 becomes 4, 3
            // stays 3, and both 1 and 4 become 2.
            int adPatternType = this.expressAdView.getBoundData().getAdPatternType();
            if (adPatternType == 4) {
                patternType = 2;
            } else if (adPatternType == 3) {
                patternType = 3;
            } else if (adPatternType == 2) {
                patternType = 4;
            } else if (adPatternType == 1) {
                patternType = 2;
            }
        }

        return patternType;
    }

    @Override
    public boolean isExpressAd() {
        // Marks this wrapper as template-rendered, which pairs with getExpressAdView returning the
        // real view.
        return true;
    }

    @Override
    public void destroy() {
        if (this.expressAdView != null) {
            // Releases the SDK view; with no view this does nothing.
            this.expressAdView.destroy();
        }

    }

    @Override
    public void setInteractionListener(TBVivaNativeData.NativeAdInteractionListener listener) {
        if (listener != null) {
            this.interactionListener = listener;
        }

    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, TBVivaNativeData.DislikeInteractionCallback callback) {
        if (callback != null) {
            this.dislikeCallback = callback;
        }

    }

    @Override
    public View getExpressAdView() {
        return this.expressAdView;
    }

    @Override
    public void setDownloadListener(TBVivaNativeData.AppDownloadListener listener) {

    }

    @Override
    public int getNetworkId() {
        // Falls back to 0 when no adapter was supplied.
        return this.adapter != null ? this.adapter.getChannelId() : 0;
    }

    @Override
    public int getInteractionType() {
        // Always 0 here, the same value UnifiedNativeData returns when it has no ad.
        return 0;
    }

    @Override
    public void setMediaListener(TBVivaNativeData.NativeADMediaListener mediaListener) {
        // The listener is not stored in a field. It is captured by the anonymous SDK listener
        // below, so calling this while there is no view, or for a non-video type, registers
        // nothing. A null listener still gets a registration, and each callback checks it before
        // forwarding.
        if (this.expressAdView != null) {
            // Only video express ads report media events.
            if (this.expressAdView.getBoundData().getAdPatternType() == 2) {
                this.expressAdView.setMediaListener(new NativeExpressMediaListener() {
                    // Init, loading, ready, page open and page close events are dropped; only
                    // cached, start, pause, complete and error are forwarded.
                    public void onVideoInit(NativeExpressADView adView) {
                    }

                    public void onVideoLoading(NativeExpressADView adView) {
                    }

                    public void onVideoCached(NativeExpressADView adView) {
                        // Caching, not readiness, is what this wrapper reports to the listener as
                        // a load.
                        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "-----------onVideoCached---------");
                        if (mediaListener != null) {
                            mediaListener.onVideoLoad();
                        }

                    }

                    public void onVideoReady(NativeExpressADView adView, long videoDuration) {
                    }

                    public void onVideoStart(NativeExpressADView adView) {
                        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "-----------onVideoStart---------");
                        if (mediaListener != null) {
                            mediaListener.onVideoStart();
                        }

                    }

                    public void onVideoPause(NativeExpressADView adView) {
                        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "-----------onVideoPause---------");
                        if (mediaListener != null) {
                            mediaListener.onVideoPause();
                        }

                    }

                    public void onVideoComplete(NativeExpressADView adView) {
                        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "-----------onVideoComplete---------");
                        if (mediaListener != null) {
                            mediaListener.onVideoCompleted();
                        }

                    }

                    public void onVideoError(NativeExpressADView adView, AdError error) {
                        TBVivaLogUtil.d(TBVivaLogUtil.TAG, "-----------onVideoError---------" + error.toString());
                        if (mediaListener != null) {
                            // The SDK error's text is set as the message of ERROR_AD_PLAY before
                            // that error is passed on.
                            TBVivaError tbVivaError = TBVivaError.ERROR_AD_PLAY;
                            tbVivaError.setMessage(error.toString());
                            mediaListener.onVideoError(tbVivaError);
                        }

                    }

                    public void onVideoPageOpen(NativeExpressADView adView) {
                    }

                    public void onVideoPageClose(NativeExpressADView adView) {
                    }
                });
            }
        }
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {

    }
}
