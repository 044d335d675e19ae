/*
 * Loads and shows a vivo rewarded video, and can serve a Sigmob rewarded video instead when a
 * Sigmob id is configured. doInit reads that id and, when it is present, flags the instance as
 * having a third ad of type video. doLoad builds one vivo ad for each position id, and
 * loadSigmobAd builds the Sigmob ad. The callbacks of both SDKs feed the same onLoad, onShow,
 * onClick and hide hooks of SigmobVvInst, so the base sees a single ad whatever its source. doShow
 * picks the source from the inherited isSigmobAd flag.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.text.TextUtils;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SGAdCtrl;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.renberix.sdk.TBVivaError;
import com.renberix.sdk.models.AdInfo;
import com.renberix.sdk.reward.TBVivaRewardAd;
import com.renberix.sdk.reward.TBVivaRewardAdListener;
import com.renberix.sdk.reward.TBVivaRewardAdRequest;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Description：vivo激励视频, with Sigmob's rewarded video once the vivo ids fail
 */
public class SigmobVvVideoAd extends SigmobVvInst {

    /**
     * Replaced on each doLoad, so doShow always shows the ad built by the latest load.
     */
    private UnifiedVivoRewardVideoAd videoAd;
    /**
     * Stays empty until doInit. While it is empty, hasThirdAd and thirdAdType are left as the base
     * set them.
     */
    private String sigmobAdId = "";
    private TBVivaRewardAd rewardAd;

    @Override
    protected void doInit() {
        super.doInit();
        sigmobAdId = SGAdCtrl.Inst().getSigmobVideoId();
        if (!TextUtils.isEmpty(sigmobAdId)) {
            hasThirdAd = true;
            thirdAdType = "video";
        }
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        videoAd = new UnifiedVivoRewardVideoAd(MARSDK.getInstance().getContext(), new AdParams.Builder(adId).build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.d("MARSDK-AD", "videoAd onAdReady");
                // The price is read before onLoad, so the base already holds this fill's revenue
                // when it is told the load succeeded.
                revenue = videoAd.getPrice();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", "videoAd onAdFailed. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.d("MARSDK-AD", "videoAd onAdClick");
                onClick();
            }

            @Override
            public void onAdShow() {
                Log.d("MARSDK-AD", "videoAd onAdShow");
                onShow(true, null);
            }

            @Override
            public void onAdClose() {
                Log.d("MARSDK-AD", "videoAd onAdClose");
                // A vivo close goes straight to onHide, since doHide is not overridden here.
                onHide();
            }
        });
        videoAd.loadAd();
    }

    @Override
    protected void doShow() {
        super.doShow();
        // isSigmobAd decides which SDK's ad is shown. The vivo branch shows the ad built by the
        // last doLoad.
        if (isSigmobAd) {
            showSigmobAd();
        } else {
            videoAd.showAd(MARSDK.getInstance().getContext());
        }
    }

    @Override
    protected void loadSigmobAd() {
        // Uses the id that doInit read. The request's other two arguments are passed as null.
        rewardAd = new TBVivaRewardAd(MARSDK.getInstance().getContext(), new TBVivaRewardAdRequest(sigmobAdId, null, null));
        rewardAd.setRewardAdListener(new TBVivaRewardAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String s) {
                Log.e("MARSDK-AD", "load sigmob video success");
                onLoad(true, null);
            }

            @Override
            public void onRewardAdPlayStart(AdInfo adInfo) {
                Log.e("MARSDK-AD", "show sigmob video success");
                onShow(true, null);
            }

            // The end of play is only logged. The ad stays shown until onRewardAdClosed fires.
            @Override
            public void onRewardAdPlayEnd(AdInfo adInfo) {
                Log.e("MARSDK-AD", "show sigmob video end");
            }

            @Override
            public void onRewardAdClicked(AdInfo adInfo) {
                Log.e("MARSDK-AD", "sigmob video click");
                onClick();
            }

            @Override
            public void onRewardAdClosed(AdInfo adInfo) {
                Log.e("MARSDK-AD", "sigmob video hide");
                // A Sigmob close goes through hideSigmobAd, not onHide directly as the vivo close
                // does.
                hideSigmobAd();
            }

            @Override
            public void onRewardAdLoadError(TBVivaError tbVivaError, String s) {
                Log.e("MARSDK-AD", "load sigmob video failed:" + tbVivaError.getMessage());
                onLoad(false, tbVivaError.getMessage());
            }

            @Override
            public void onRewardAdPlayError(TBVivaError tbVivaError, String s) {
                Log.e("MARSDK-AD", "play sigmob video error");
                // A play error reports a failed show with the error's toString, not its message as
                // the load error does.
                onShow(false, tbVivaError.toString());
            }
        });
        rewardAd.loadAd();
    }

    @Override
    protected void showSigmobAd() {
        // With no Sigmob ad built yet, or one that is not ready, the show is reported as failed
        // instead of calling show.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.show(MARSDK.getInstance().getContext(), null);
        } else {
            onShow(false, "rewardAd isReady false");
        }
    }
}
