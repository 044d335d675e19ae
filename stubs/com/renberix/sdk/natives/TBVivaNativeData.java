package com.renberix.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;

import java.util.List;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public interface TBVivaNativeData {
    boolean isNativeDrawAd();

    void startVideo();

    void stopVideo();

    String getTitle();

    String getDesc();

    String getIconUrl();

    List<String> getImageUrlList();

    View getAdChoice();

    Bitmap getAdLogo();

    String getCTAText();

    void pauseVideo();

    void resumeVideo();

    void connectAdToView(Activity activity, TBVivaNativeContainer container, TBVivaNativeRender render);

    void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView);

    void render();

    void bindMediaView(Context context, ViewGroup container);

    void bindImageViews(Context context, List<ImageView> imageViews, int width);

    int getAdPatternType();

    boolean isExpressAd();

    void destroy();

    void setInteractionListener(NativeAdInteractionListener listener);

    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    View getExpressAdView();

    void setDownloadListener(AppDownloadListener listener);

    int getNetworkId();

    int getInteractionType();

    void setMediaListener(NativeADMediaListener listener);

    void setAdLogoParams(FrameLayout.LayoutParams layoutParams);

    interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, TBVivaError error);
    }

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(TBVivaError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
