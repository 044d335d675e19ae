/*
 * The full set of calls a game may make on an ad plug-in; isSupportMethod lets the game ask by
 * method name before calling. Flag methods answer whether a format can be shown now, and show and
 * hide methods act on it. Banner takes a position; float icon and lucency take x and y.
 */
package com.torlavio.sdk.gg;

/**
 * The framework's ad plug-in interface: the calls a game makes on an ad plug-in.
 */
public interface IMgg {
    boolean isSupportMethod(String methodName);

    void setListener(IAdListener listener);

    void showBanner(int pos);

    void hideBanner();

    boolean getIntersFlag();

    void showInters();

    boolean getIntersVideoFlag();

    void showIntersVideo();

    void showSplash();

    boolean getVideoFlag();

    void showVideo();

    boolean getBigNativeFlag();

    void showBigNative();

    void hideBigNative();

    void checkBigNative();

    boolean getNativeIntersFlag();

    void showNativeInters();

    void showNativeBanner();

    void hideNativeBanner();

    boolean getFloatIconFlag();

    void showFloatIcon(double x, double y);

    void hideFloatIcon();

    boolean getNativeLucencyFlag();

    void showNativeLucency(double x, double y);

    void hideNativeLucency();

    boolean getNativeSplashFlag();

    void showNativeSplash();

    void checkBannerNative();

    boolean getNavigatePasterFlag();

    void showNavigatePaster();

    void hideNavigatePaster();

    void reportNavigatePasterClick();
}
