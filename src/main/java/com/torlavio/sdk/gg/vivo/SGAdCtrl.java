/*
 * Configures and drives vivo ads through one shared instance. parseParams reads app ids, splash
 * settings and semicolon-separated position ids from SDKParams. init then starts the TBViva SDK,
 * may launch a splash, initializes the vivo ad manager and calls initAd. parseParams must run
 * before init, because init reads appID and sgAppId. genAd maps each AdEvent instance type to a
 * concrete ad class, and the getters expose ids and id counts to those classes.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.AdCtrl;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.AdInst;
import com.torlavio.sdk.gg.vivo.ad.FloatIconAd;
import com.torlavio.sdk.gg.vivo.ad.IntersAd;
import com.torlavio.sdk.gg.vivo.ad.IntersVideoAd;
import com.torlavio.sdk.gg.vivo.ad.NativeBannerAd;
import com.torlavio.sdk.gg.vivo.ad.NativeBigAd;
import com.torlavio.sdk.gg.vivo.ad.NativeIntersAd;
import com.torlavio.sdk.gg.vivo.ad.NativeTemplateBannerAd;
import com.torlavio.sdk.gg.vivo.ad.NativeTemplateBigAd;
import com.torlavio.sdk.gg.vivo.ad.SigmobVvNativeTmpIntersAd;
import com.torlavio.sdk.gg.vivo.ad.SigmobVvVideoAd;
import com.torlavio.sdk.gg.vivo.ad.SystemBannerAd;
import com.torlavio.sdk.log.Log;
import com.torlavio.sdk.utils.StoreUtils;
import com.renberix.sdk.TBVivaAd;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;

public class SGAdCtrl extends AdCtrl {
    private static final String TAG = "MARSDK-SGAdCtrl";

    /**
     * Eagerly created single instance; SGAd and SigmobVvInst both reach the same parsed ids
     * through Inst().
     */
    private static final SGAdCtrl inst = new SGAdCtrl();
    private String splashId;
    private String splashOrientation;
    private boolean splashAutoShow;
    private String appID;
    private String sgAppId;
    private String sigmobVideoId;
    private String sigmobIntersVideoId;

    /**
     * Launch count from which the startup splash is shown. Nothing in this class changes it from
     * 0, so the check in init passes on every launch.
     */
    private int splashStartTimes = 0;

    public static SGAdCtrl Inst() {
        return inst;
    }

    /**
     * Order of steps: activity callbacks are registered, TBViva starts with sgAppId, and the
     * launch counter is bumped and may trigger a splash. Only then does the vivo ad manager
     * initialize and initAd run; vInitCallback receives the vivo manager's result.
     */
    public void init(VInitCallback vInitCallback) {
        initActivityCallback();
        TBVivaAd ads = TBVivaAd.sharedAds();
        ads.setAdult(true);
        ads.setPersonalizedAdvertisingOn(true);
        ads.startWithAppId(MARSDK.getInstance().getContext(), sgAppId);

        //启动时开屏
        int startTimes = StoreUtils.getInt(MARSDK.getInstance().getContext(), "start_times", 0);
        startTimes += 1;
        Log.d(TAG, "init start_times:" + startTimes + " splashStartTimes:" + splashStartTimes);
        // Example: a stored 4 becomes 5, and 5 >= 0 shows the splash. The splash is requested
        // before VivoAdManager.init below has been called.
        if (startTimes >= splashStartTimes) {
            showSplashAd(MARSDK.getInstance().getContext());
        }
        // Written after the check, so the stored value includes this launch.
        StoreUtils.putInt(MARSDK.getInstance().getContext(), "start_times", startTimes);
        //mediaId-媒体Id，debug-是否开启debug记录日志，customController-定制的控制器,当sdk需要使用设备敏感信息时，会向此接口请求
        VAdConfig config = new VAdConfig.Builder().setMediaId(appID).setDebug(false).setCustomController(new VCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public VLocation getLocation() {
                return null;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getImei() {
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return true;
            }

            @Override
            public boolean isCanUseImsi() {
                return true;
            }

            @Override
            public boolean isCanUseApplist() {
                return true;
            }
        }).build();
        // Initializes with the Application rather than the Activity; the media id comes from
        // VIVO_AD_APP_ID.
        VivoAdManager.getInstance().init(MARSDK.getInstance().getApplication(), config, vInitCallback);
        initAd();
    }

    /**
     * Replaces the MARSDK activity callback. Beyond the adapter's defaults, it only logs activity
     * results and calls StatusLan.hideStatusLan on each resume.
     */
    private void initActivityCallback() {
        MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onPause() {
                super.onPause();
            }

            @Override
            public void onResume() {
                super.onResume();
                Log.e(TAG, "onResume");
                StatusLan.hideStatusLan(MARSDK.getInstance().getContext());
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.d(TAG, "onActivityResult requestCode：" + requestCode + " resultCode" + resultCode);
                super.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    /**
     * A null SDKParams leaves every field unchanged. App ids, splash id, auto-show flag and
     * orientation are read without a contains check. Each position key is optional: a missing,
     * null or empty value leaves the matching AdCtrl list as it was. Otherwise the value is split
     * on semicolons, so "id1;id2" gives two ids.
     */
    public void parseParams(SDKParams p) {
        if (p == null) {
            Log.e(TAG, "SDKParams is null");
            return;
        }
        appID = p.getString("VIVO_AD_APP_ID");
        sgAppId = p.getString("SG_AD_APP_ID");

        splashId = p.getString("VIVO_AD_SPLASH_POS_ID");
        splashAutoShow = p.getBoolean("VIVO_AD_SPLASH_AUTO");
        //开屏广告屏幕方向
        splashOrientation = p.getString("VIVO_AD_SPLASH_ORIENTATION");

        String bannerId = "";
        if (p.contains("VIVO_AD_BANNER_POS_ID")) {
            bannerId = p.getString("VIVO_AD_BANNER_POS_ID");
        }
        if (bannerId != null && bannerId.compareTo("") != 0) {
            // String.split drops trailing empty strings, so "id1;" yields one id, while "id1;;id2"
            // keeps an empty middle entry.
            bannerIdList = bannerId.split(";");
        }

        String intersId = "";
        if (p.contains("VIVO_AD_INTER_POS_ID")) {
            intersId = p.getString("VIVO_AD_INTER_POS_ID");
        }
        if (intersId != null && intersId.compareTo("") != 0) {
            intersIdList = intersId.split(";");
        }

        String videoId = "";
        if (p.contains("VIVO_AD_VIDEO_POS_ID")) {
            videoId = p.getString("VIVO_AD_VIDEO_POS_ID");
        }
        if (videoId != null && videoId.compareTo("") != 0) {
            videoIdList = videoId.split(";");
        }

        String intersVideoId = "";
        if (p.contains("VIVO_AD_INTER_VIDEO_POS_ID")) {
            intersVideoId = p.getString("VIVO_AD_INTER_VIDEO_POS_ID");
        }
        if (intersVideoId != null && intersVideoId.compareTo("") != 0) {
            intersVideoIdList = intersVideoId.split(";");
        }

        String nativeIntersId = "";
        if (p.contains("VIVO_AD_NATIVE_POS_ID")) {
            nativeIntersId = p.getString("VIVO_AD_NATIVE_POS_ID");
        }
        if (nativeIntersId != null && nativeIntersId.compareTo("") != 0) {
            nativeIntersIdList = nativeIntersId.split(";");
        }

        String nativeBigId = "";
        if (p.contains("VIVO_AD_NATIVE_BIG_POS_ID")) {
            nativeBigId = p.getString("VIVO_AD_NATIVE_BIG_POS_ID");
        }
        if (nativeBigId != null && nativeBigId.compareTo("") != 0) {
            nativeBigIdList = nativeBigId.split(";");
        }

        String nativeBannerId = "";
        if (p.contains("VIVO_AD_NATIVE_BANNER_POS_ID")) {
            nativeBannerId = p.getString("VIVO_AD_NATIVE_BANNER_POS_ID");
        }
        if (nativeBannerId != null && nativeBannerId.compareTo("") != 0) {
            nativeBannerIdList = nativeBannerId.split(";");
        }

        String nativeTmpBannerId = "";
        if (p.contains("VIVO_AD_NATIVE_TMP_BANNER_ID")) {
            nativeTmpBannerId = p.getString("VIVO_AD_NATIVE_TMP_BANNER_ID");
        }
        if (nativeTmpBannerId != null && nativeTmpBannerId.compareTo("") != 0) {
            nativeTmpBannerIdList = nativeTmpBannerId.split(";");
        }

        String nativeTmpIntersId = "";
        if (p.contains("VIVO_AD_NATIVE_TMP_INTERS_ID")) {
            nativeTmpIntersId = p.getString("VIVO_AD_NATIVE_TMP_INTERS_ID");
        }
        if (nativeTmpIntersId != null && nativeTmpIntersId.compareTo("") != 0) {
            nativeTmpIntersIdList = nativeTmpIntersId.split(";");
        }

        String nativeTmpBigId = "";
        if (p.contains("VIVO_AD_NATIVE_TMP_BIG_ID")) {
            nativeTmpBigId = p.getString("VIVO_AD_NATIVE_TMP_BIG_ID");
        }
        if (nativeTmpBigId != null && nativeTmpBigId.compareTo("") != 0) {
            nativeTmpBigIdList = nativeTmpBigId.split(";");
        }

        String floatIconId = "";
        if (p.contains("VIVO_AD_FLOAT_ICON_ID")) {
            floatIconId = p.getString("VIVO_AD_FLOAT_ICON_ID");
        }
        if (floatIconId != null && floatIconId.compareTo("") != 0) {
            floatIconIdList = floatIconId.split(";");
        }

        // The two Sigmob ids become an empty string rather than null when their keys are absent.
        sigmobIntersVideoId = (p.contains("SG_AD_INTER_POS_ID")) ? p.getString("SG_AD_INTER_POS_ID") : "";
        sigmobVideoId = (p.contains("SG_AD_VIDEO_POS_ID")) ? p.getString("SG_AD_VIDEO_POS_ID") : "";
    }


    /**
     * Video and template interstitial use the Sigmob-fallback classes; any type without a case
     * here yields null.
     */
    @Override
    protected AdInst genAd(AdEvent.InstType type) {
        AdInst ret = null;
        switch (type) {
            case banner:
                ret = new SystemBannerAd();
                break;
            case inters:
                ret = new IntersAd();
                break;
            case video:
                ret = new SigmobVvVideoAd();
                break;
            case intersVideo:
                ret = new IntersVideoAd();
                break;
            case nativeBanner:
                ret = new NativeBannerAd();
                break;
            case nativeBig:
                ret = new NativeBigAd();
                break;
            case nativeInters:
                ret = new NativeIntersAd();
                break;
            case nativeTmpBanner:
                ret = new NativeTemplateBannerAd();
                break;
            case nativeTmpInters:
                ret = new SigmobVvNativeTmpIntersAd();
                break;
            case nativeTmpBig:
                ret = new NativeTemplateBigAd();
                break;
            case floatIcon:
                ret = new FloatIconAd();
                break;
            default:
                break;
        }
        return ret;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getSplashOrientation() {
        return splashOrientation;
    }

    public boolean isSplashAutoShow() {
        return splashAutoShow;
    }

    /**
     * When the splash id is empty and a context is given, the call only logs. Otherwise it starts
     * SplashAdActivity for a result with request code 1001 and a gamestart extra set to true, so
     * the result returns through that Activity's onActivityResult.
     */
    public void showSplashAd(Activity context) {
        if (TextUtils.isEmpty(splashId) && context != null) {
            Log.e("MARSDK", "showSplashAd failed. splashPosID is empty");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("gamestart", true);
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtras(bundle);

        context.startActivityForResult(intent, 1001);
    }


    public String getSigmobIntersVideoId() {
        return sigmobIntersVideoId;
    }

    public String getSigmobVideoId() {
        return sigmobVideoId;
    }

    /**
     * Number of template interstitial ids; SigmobVvInst uses it as the vivo failure allowance when
     * its third ad type is intersVideo.
     */
    public int getVivoNativeTemplateIntersIdsLength() {
        return nativeTmpIntersIdList.length;
    }

    /**
     * Number of vivo video ids, used the same way when the third ad type is video.
     */
    public int getVivoVideoIdsLength() {
        return videoIdList.length;
    }
}
