/*
 * Adapts one self-rendered native ad from the com.qq.e SDK to TBVivaNativeData: getters expose its
 * title, text, images and a call-to-action label, and the caller's render object builds the views.
 * connectAdToView must run first, because it creates the NativeAdContainer that
 * bindViewForInteraction attaches the ad to. bindMediaView and bindImageViews then hand video and
 * images to the SDK. Listeners given to the setters are stored in fields and read only when SDK
 * events fire, so they can be set before or after binding. Exposure, click and show errors go both
 * to the interaction listener and to the adapter.
 */
package com.renberix.vivagd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.base.TBVivaAdapterError;
import com.renberix.sdk.base.TBVivaLogUtil;
import com.renberix.sdk.custom.TBVivaCustomNativeAdapter;
import com.renberix.sdk.natives.TBVivaNativeContainer;
import com.renberix.sdk.natives.TBVivaNativeData;
import com.renberix.sdk.natives.TBVivaNativeRender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UnifiedNativeData implements TBVivaNativeData {
    /**
     * Package-visible. Every method checks it for null, so a wrapper without an ad returns
     * defaults such as empty strings, null lists or 0.
     */
    NativeUnifiedADData unifiedAd;
    private TBVivaCustomNativeAdapter adapter;
    /**
     * Set only by the constructor. It decides isNativeDrawAd and whether the media view fills the
     * height of its container.
     */
    private boolean nativeDraw;
    /**
     * Created in connectAdToView; bindViewForInteraction binds nothing to the ad while it is null.
     */
    private NativeAdContainer adContainer;
    /**
     * Set by setAdLogoParams and handed to bindAdToView, so it takes effect only if set before
     * bindViewForInteraction.
     */
    private FrameLayout.LayoutParams logoParams;
    private NativeADMediaListener mediaListener;
    /**
     * Optional video settings read in bindMediaView. When null, the builder's autoplay and mute
     * defaults stay in place.
     */
    private Map<String, Object> extras;
    private TBVivaNativeData.AppDownloadListener downloadListener;
    private TBVivaNativeData.DislikeInteractionCallback dislikeCallback;
    private NativeAdInteractionListener interactionListener;
    /**
     * Held weakly so this wrapper does not keep the activity reachable; written in
     * connectAdToView.
     */
    WeakReference<Activity> activityRef;
    /**
     * Inside the anonymous listeners, this refers to the listener itself, so this field gives them
     * the wrapper to pass to the adapter.
     */
    private TBVivaNativeData self = this;

    public UnifiedNativeData(NativeUnifiedADData unifiedAd, TBVivaCustomNativeAdapter adapter, Map<String, Object> extras, boolean nativeDraw) {
        this.unifiedAd = unifiedAd;
        this.adapter = adapter;
        this.extras = extras;
        this.nativeDraw = nativeDraw;
    }

    @Override
    public boolean isNativeDrawAd() {
        return this.nativeDraw;
    }

    @Override
    public void startVideo() {
        // Video controls forward to the SDK ad and do nothing without one.
        if (this.unifiedAd != null) {
            this.unifiedAd.startVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (this.unifiedAd != null) {
            this.unifiedAd.stopVideo();
        }
    }

    @Override
    public String getTitle() {
        return this.unifiedAd != null ? this.unifiedAd.getTitle() : "";
    }

    @Override
    public String getDesc() {
        return this.unifiedAd != null ? this.unifiedAd.getDesc() : "";
    }

    @Override
    public String getIconUrl() {
        return this.unifiedAd != null ? this.unifiedAd.getIconUrl() : "";
    }

    @Override
    public List<String> getImageUrlList() {
        if (this.unifiedAd != null) {
            // A single image URL wins and is returned as a one-element list. Only when it is empty
            // or null does the SDK's image list come back instead.
            if (!TextUtils.isEmpty(this.unifiedAd.getImgUrl())) {
                List<String> list = new ArrayList<>();
                list.add(this.unifiedAd.getImgUrl());
                return list;
            } else {
                return this.unifiedAd.getImgList();
            }
        }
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
        if (this.unifiedAd != null) {
            // Canvas ads are checked before app ads, so a canvas ad that is also an app ad gets
            // the canvas label.
            if (unifiedAd.isWeChatCanvasAd()) {
                return "去微信看看";
            }
            if (unifiedAd.isAppAd()) {
                int appStatus = unifiedAd.getAppStatus();
                // The label follows the SDK app status. Statuses 0 and 32 give the same label, 2
                // shares the default branch, and any status not listed, such as 64, also takes the
                // default.
                switch (appStatus) {
                    case 0:
                        return "下载";
                    case 1:
                        return "启动";
                    case 2:
                    default:
                        return "查看详情";
                    case 4:
                        return "下载中...";
                    case 8:
                        return "安装";
                    case 16:
                        return "下载失败,重新下载";
                    case 32:
                        return "下载";
                }
            } else {
                // Ads that are not app ads get one fixed label; with no ad, the method falls
                // through to the default label.
                return "浏览";
            }
        }
        return "查看详情";
    }

    @Override
    public void pauseVideo() {
        if (this.unifiedAd != null) {
            this.unifiedAd.pauseVideo();
        }
    }

    @Override
    public void resumeVideo() {
        if (this.unifiedAd != null) {
            this.unifiedAd.resumeVideo();
        }
    }

    @Override
    public void connectAdToView(Activity activity, TBVivaNativeContainer vivaNativeContainer, TBVivaNativeRender nativeRender) {
        // The activity reference is replaced on every call, even when both other arguments are
        // null.
        this.activityRef = new WeakReference<>(activity);
        if (vivaNativeContainer != null) {
            // Each call builds a new NativeAdContainer and clears the host container, so repeated
            // calls replace the ad view rather than stack it.
            this.adContainer = new NativeAdContainer(activity);
            vivaNativeContainer.removeAllViews();
            vivaNativeContainer.addView(this.adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (nativeRender != null) {
            // The render object builds its layout for the mapped pattern type; for example, SDK
            // type 2 asks it for type 4. This block uses adContainer, so a host container must
            // have been given on this call or an earlier one.
            View renderContainer = nativeRender.createView(activity, getAdPatternType());
            this.adContainer.removeAllViews();
            this.adContainer.addView(renderContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Runs only after the layout is attached to adContainer, passing this wrapper as the
            // data source.
            nativeRender.renderAdView(renderContainer, this);
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        // Requires connectAdToView to have run first; otherwise only the dislike view is wired.
        if (this.unifiedAd != null && this.adContainer != null) {
            this.unifiedAd.bindAdToView(context, this.adContainer, this.logoParams, clickViews, creativeViews);
            this.unifiedAd.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onADExposed: ");
                    // The listener gets the adapter's ad info, so both the listener and the
                    // adapter must be present. The adapter is told of the show separately.
                    if (UnifiedNativeData.this.interactionListener != null && adapter != null) {
                        UnifiedNativeData.this.interactionListener.onADExposed(adapter.getAdInFo());
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShow(self);
                    }

                }

                @Override
                public void onADStatusChanged() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onADStatusChanged: ");
                    if (UnifiedNativeData.this.unifiedAd != null && downloadListener != null) {
                        // Maps the SDK app status to a download callback with fixed numeric
                        // arguments and empty strings. Status 2 and any unlisted status send
                        // nothing.
                        switch (unifiedAd.getAppStatus()) {
                            case 0:
                                downloadListener.onIdle();
                                break;
                            case 1:
                                downloadListener.onInstalled("", "");
                                break;
                            case 4:
                                downloadListener.onDownloadActive(1000L, 500L, "", "");
                                break;
                            case 8:
                                downloadListener.onDownloadFinished(1000L, "", "");
                                break;
                            case 16:
                                downloadListener.onDownloadFailed(1000L, 500L, "", "");
                                break;
                            case 32:
                                downloadListener.onDownloadPaused(1000L, 500L, "", "");
                                break;
                        }

                    }

                }

                @Override
                public void onADError(AdError error) {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onADError: ");
                    if (interactionListener != null && adapter != null) {
                        TBVivaError tbVivaError = TBVivaError.ERROR_AD_PLAY;
                        // The listener gets ERROR_AD_PLAY carrying the SDK error text, while the
                        // adapter gets a new error built from the code and message.
                        tbVivaError.setMessage(error.toString());
                        interactionListener.onADError(adapter.getAdInFo(), tbVivaError);
                    }
                    if (adapter != null) {
                        adapter.callNativeAdShowError(new TBVivaAdapterError(error.getErrorCode(), error.getErrorMsg()));
                    }

                }

                @Override
                public void onADClicked() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onADClicked: ");
                    if (UnifiedNativeData.this.interactionListener != null && adapter != null) {
                        UnifiedNativeData.this.interactionListener.onADClicked(adapter.getAdInFo());
                    }
                    if (adapter != null) {
                        // Clicks reach the adapter even when no interaction listener is set.
                        adapter.callNativeAdClick(self);
                    }

                }
            });
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so it may be set after this binding. It
                    // is always given 0, the fixed string vivagd and true.
                    if (null != dislikeCallback) {
                        dislikeCallback.onSelected(0, "vivagd", true);
                    }
                }
            });
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup container) {
        if (this.unifiedAd != null) {
            // With no container, mediaView stays null and the SDK is still bound with a null view.
            MediaView mediaView = null;
            if (container != null) {
                mediaView = new MediaView(context);
                // Black behind the video.
                mediaView.setBackgroundColor(Color.BLACK);
                ViewGroup.LayoutParams mediaViewLayoutParm = mediaView.getLayoutParams();
                // A freshly built view has no layout params, so the fallback applies: draw ads
                // fill the container in both directions, and others fill the width and wrap the
                // height.
                ViewGroup.LayoutParams layoutParams = mediaViewLayoutParm != null ? mediaViewLayoutParm : (this.nativeDraw ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Clearing first keeps a single media view in the container across repeated calls.
                container.removeAllViews();
                container.addView(mediaView, layoutParams);
            }
            VideoOption.Builder videoOptionsBuilder = new VideoOption.Builder();
            // Cover image, progress bar and detail page are on and user control is off; the extras
            // below can add autoplay and mute settings.
            videoOptionsBuilder.setNeedCoverImage(true);
            videoOptionsBuilder.setNeedProgressBar(true);
            videoOptionsBuilder.setEnableDetailPage(true);
            videoOptionsBuilder.setEnableUserControl(false);
            if (this.extras != null) {
                Object autoPlayPolicy = this.extras.get("autoPlayPolicy");
                Object autoPlayMuted = this.extras.get("autoPlayMuted");
                Object detailPageMuted = this.extras.get("detailPageMuted");
                // Each extra is cast to CharSequence before the emptiness check, so its value is
                // expected to be a string. The policy WIFI becomes 0, ALWAYS 1 and NEVER 2; any
                // other text leaves the builder's default.
                if (!TextUtils.isEmpty((CharSequence) autoPlayPolicy)) {
                    if (autoPlayPolicy.equals("WIFI")) {
                        videoOptionsBuilder.setAutoPlayPolicy(0);
                    } else if (autoPlayPolicy.equals("ALWAYS")) {
                        videoOptionsBuilder.setAutoPlayPolicy(1);
                    } else if (autoPlayPolicy.equals("NEVER")) {
                        videoOptionsBuilder.setAutoPlayPolicy(2);
                    }
                }

                if (!TextUtils.isEmpty((CharSequence) autoPlayMuted)) {
                    // Only "1" and "0" are understood here and for detailPageMuted; a value such
                    // as "true" is ignored.
                    if (autoPlayMuted.equals("1")) {
                        videoOptionsBuilder.setAutoPlayMuted(true);
                    } else if (autoPlayMuted.equals("0")) {
                        videoOptionsBuilder.setAutoPlayMuted(false);
                    }
                }

                if (!TextUtils.isEmpty((CharSequence) detailPageMuted)) {
                    if (detailPageMuted.equals("1")) {
                        videoOptionsBuilder.setDetailPageMuted(true);
                    } else if (detailPageMuted.equals("0")) {
                        videoOptionsBuilder.setDetailPageMuted(false);
                    }
                }
            }

            VideoOption videoOption = videoOptionsBuilder.build();
            // The callbacks read the mediaListener field when they fire, so setMediaListener may
            // be called after this binding.
            this.unifiedAd.bindMediaView(mediaView, videoOption, new com.qq.e.ads.nativ.NativeADMediaListener() {
                // Init, loading, ready, stop and click events are dropped; loaded is reported to
                // the listener as a load.
                public void onVideoInit() {
                }

                public void onVideoLoading() {
                }

                public void onVideoReady() {
                }

                public void onVideoLoaded(int videoDuration) {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoLoaded: ");
                    if (mediaListener != null) {
                        mediaListener.onVideoLoad();
                    }

                }

                public void onVideoStart() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoStart");
                    if (mediaListener != null) {
                        mediaListener.onVideoStart();
                    }

                }

                public void onVideoPause() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoPause: ");
                    if (mediaListener != null) {
                        mediaListener.onVideoPause();
                    }

                }

                public void onVideoResume() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoResume: ");
                    if (mediaListener != null) {
                        mediaListener.onVideoResume();
                    }

                }

                public void onVideoCompleted() {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoCompleted: ");
                    if (mediaListener != null) {
                        mediaListener.onVideoCompleted();
                    }

                }

                public void onVideoError(AdError error) {
                    TBVivaLogUtil.d(TBVivaLogUtil.TAG, "onVideoError: ");
                    if (mediaListener != null) {
                        // The SDK error text is set as the message of ERROR_AD_PLAY before that
                        // error is handed to the listener.
                        TBVivaError tbVivaError = TBVivaError.ERROR_AD_PLAY;
                        tbVivaError.setMessage(error.toString());
                        mediaListener.onVideoError(tbVivaError);
                    }

                }

                public void onVideoStop() {
                }

                public void onVideoClicked() {
                }
            });
        }

    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int width) {
        // Skips the SDK call when there is no ad or the list is empty.
        if (this.unifiedAd != null && !imageViews.isEmpty()) {
            this.unifiedAd.bindImageViews(imageViews, width);
        }

    }

    // Maps the GDT ad pattern type to the SDK's pattern type.
    @Override
    public int getAdPatternType() {
        // Same mapping as ExpressNativeData, but read from the ad data itself: SDK types 1 and 4
        // become 2, 2 becomes 4, 3 stays 3, and anything else gives 0.
        int patternType = 0;
        if (this.unifiedAd != null) {
            int adPatternType = this.unifiedAd.getAdPatternType();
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
        // Returns false, and getExpressAdView returns null, because this ad is drawn from its
        // fields by the render object.
        return false;
    }

    /**
     * Does nothing, because the layout is built in connectAdToView.
     */
    @Override
    public void render() {
    }

    @Override
    public void destroy() {
        if (this.unifiedAd != null) {
            this.unifiedAd.destroy();
        }

    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {
        // Stored even when null and used at the next bindViewForInteraction.
        this.logoParams = layoutParams;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        // These setters ignore null, so a null call leaves the previous listener in place.
        if (listener != null) {
            this.interactionListener = listener;
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        if (mediaListener != null) {
            this.mediaListener = mediaListener;
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        if (callback != null) {
            this.dislikeCallback = callback;
        }

    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
        if (appDownloadListener != null) {
            this.downloadListener = appDownloadListener;
        }
    }

    @Override
    public int getNetworkId() {
        // A fixed network id, unlike ExpressNativeData, which asks its adapter.
        return 16;
    }

    @Override
    public int getInteractionType() {
        // Returns 1 for app ads, 2 for other ads and 0 when there is no ad.
        if (unifiedAd != null) {
            if (unifiedAd.isAppAd()) {
                return 1;
            }
            return 2;
        }
        return 0;
    }
}
