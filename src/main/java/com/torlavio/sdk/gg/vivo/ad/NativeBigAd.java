/*
 * Loads a vivo self-rendered native ad and shows it in a layout inflated from the app's resources.
 * doLoad keeps the first response and reports the load. doShow inflates the layout by name, fills
 * in the title and description, registers the view with the response and adds it over the game's
 * content at placeParams. The close view calls hide, and doHide removes the view and reports
 * onHide, so the base reloads. Subclasses change only placeParams.
 */
package com.torlavio.sdk.gg.vivo.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.vivo.SigmobVvInst;
import com.torlavio.sdk.log.Log;
import com.vivo.mobilead.nativead.NativeAdListener;
import com.vivo.mobilead.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

/**
 * Description：vivo自渲染大图, shown at the centre. NativeBannerAd and NativeIntersAd differ only
 * in placeParams.
 */
public class NativeBigAd extends SigmobVvInst {

    /**
     * The first response of the latest load; doShow reads it, so a show must follow a successful
     * load.
     */
    private NativeResponse adData;
    /**
     * The layout most recently added; it is kept so it can be removed before the next show and on
     * hide.
     */
    private View nativeView;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        new VivoNativeAd(MARSDK.getInstance().getContext(), new AdParams.Builder(adId).build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                Log.d("MARSDK-AD", instType + " native onADLoaded");
                // A null or empty list is reported as a failed load instead of failing on get(0).
                if (list == null || list.isEmpty()) {
                    onLoad(false, "empty native ad list");
                    return;
                }
                // Only the first response is used; any others are dropped.
                adData = list.get(0);
                revenue = adData.getPrice();
                onLoad(true, null);
            }

            @Override
            public void onNoAD(VivoAdError vivoAdError) {
                Log.d("MARSDK-AD", instType + " native onNoAD. code:" + vivoAdError.getCode() + " msg:" + vivoAdError.getMsg());
                onLoad(false, vivoAdError.getMsg());
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                Log.d("MARSDK-AD", instType + " native onAdShow");
                onShow(true, null);
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.d("MARSDK-AD", instType + " native onClick");
                // The call is qualified because the listener's own onClick(NativeResponse) hides
                // AdInst's onClick from an unqualified call.
                NativeBigAd.this.onClick();
            }
        }).loadAd();
    }

    /**
     * Where the ad stands in the game's window.
     */
    protected FrameLayout.LayoutParams placeParams() {
        // Full width, wrapped height, centred in the window.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    private View findId(String nameId) {
        Activity context = MARSDK.getInstance().getContext();
        // Ids are looked up by name at runtime, so the layout must define native_title,
        // native_desc, native_close and native_button. A missing name resolves to id 0 and returns
        // null.
        return nativeView.findViewById(context.getResources().getIdentifier(nameId, "id", context.getPackageName()));
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Any earlier view is removed first, so repeated shows do not stack layouts.
        removeNativeView();
        Activity context = MARSDK.getInstance().getContext();
        // Inflated with no parent; its layout params come from placeParams when the view is added.
        nativeView = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("activity_vivo_native", "layout", context.getPackageName()), null);
        ((TextView) findId("native_title")).setText(adData.getTitle());
        ((TextView) findId("native_desc")).setText(adData.getDesc());
        // The close button goes through AdInst.hide, which calls doHide only while showing.
        findId("native_close").setOnClickListener(v -> hide());
        // Hands the root view and native_button to the response.
        adData.registerView((ViewGroup) nativeView, findId("native_button"));
        context.addContentView(nativeView, placeParams());
    }

    @Override
    protected void doHide() {
        super.doHide();
        // onHide runs after the view is removed; it resets the state and starts the next load.
        removeNativeView();
        onHide();
    }

    private void removeNativeView() {
        // The parent check makes removal do nothing for a view that was never added or was already
        // removed.
        if (nativeView != null && nativeView.getParent() != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        }
    }
}
