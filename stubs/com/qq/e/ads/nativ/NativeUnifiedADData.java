/*
 * Keeps the fixed texts, pattern and app status it is built with, and drives its listeners itself:
 * exposure when shown, clicks from the given click views, and video events posted to the main
 * looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

import standin.StandIn;

/**
 * Stand-in for the GDT ad SDK (stubs/): a self-rendered ad with the texts, pattern type and app
 * status it was made with. A click on an app ad that is not installed downloads it.
 */
public class NativeUnifiedADData {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;
    private final List<String> imgList;
    private final int adPatternType;
    private final boolean appAd;
    private final boolean weChatCanvasAd;
    private int appStatus;
    private boolean destroyed;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;

    public NativeUnifiedADData(String title, String desc, String iconUrl, String imgUrl, List<String> imgList,
                               int adPatternType, boolean appAd, int appStatus, boolean weChatCanvasAd) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.adPatternType = adPatternType;
        this.appAd = appAd;
        this.appStatus = appStatus;
        this.weChatCanvasAd = weChatCanvasAd;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public boolean isWeChatCanvasAd() {
        return weChatCanvasAd;
    }

    /** 0 not installed, 1 installed, 2 to update, 4 downloading, 8 downloaded, 16 failed, 32 paused. */
    public int getAppStatus() {
        return appStatus;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Exposure when the container is attached to a window; a click on a click view. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> creativeViews) {
        StandIn.onShown(container, () -> {
            if (!destroyed && eventListener != null) {
                eventListener.onADExposed();
            }
        });
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> click());
            }
        }
    }

    private void click() {
        if (eventListener == null) {
            return;
        }
        if (destroyed) {
            eventListener.onADError(new AdError(5005, "ad destroyed"));
            return;
        }
        eventListener.onADClicked();
        // A click on an app that is neither installed nor downloading sets the status to 4 at once
        // and to 8 a second later, and each change fires onADStatusChanged.
        if (appAd && appStatus != 1 && appStatus != 4) {
            setAppStatus(4);
            StandIn.post(() -> setAppStatus(8), 1000);
        }
    }

    private void setAppStatus(int status) {
        appStatus = status;
        eventListener.onADStatusChanged();
    }

    /** The media view shows whether the video plays muted; it starts unless the policy is never. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        if (mediaView != null) {
            TextView state = new TextView(mediaView.getContext());
            state.setTextColor(0xFFFFFFFF);
            state.setText(option.getAutoPlayMuted() ? "video muted" : "video with sound");
            mediaView.addView(state);
        }
        StandIn.post(() -> {
            listener.onVideoLoaded(15000);
            if (option.getAutoPlayPolicy() != 2) {
                listener.onVideoStart();
            }
        }, 0);
    }

    /** Fetches nothing: each image view is a grey placeholder described by its image's url. */
    public void bindImageViews(List<ImageView> imageViews, int width) {
        // A non-empty imgUrl takes precedence over imgList. Only as many views as both lists allow
        // are filled, and any extra views are left untouched.
        List<String> urls = imgUrl == null || imgUrl.isEmpty() ? imgList : List.of(imgUrl);
        for (int i = 0; i < imageViews.size() && i < urls.size(); i++) {
            imageViews.get(i).setBackgroundColor(0xFF9E9E9E);
            imageViews.get(i).setContentDescription(urls.get(i));
        }
    }

    public void startVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void stopVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStop();
        }
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
