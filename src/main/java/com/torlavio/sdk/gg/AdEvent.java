/*
 * A plain data record that AdInst.genAdEvent fills for logging. InstType names each ad format, and
 * LoadState names the steps of an instance's load cycle. Fields that are not set stay null or 0.
 */
package com.torlavio.sdk.gg;

/**
 * One event of an ad instance, as the framework reports it.
 */
public class AdEvent {
    public enum InstType {
        banner, inters, video, intersVideo, nativeBanner, nativeBig, nativeInters,
        nativeTmpBanner, nativeTmpInters, nativeTmpBig, floatIcon
    }

    public enum LoadState {
        NONE, LOADING, LOADED, FAILED
    }

    public InstType type;
    public String posId;
    public String adPlugName;
    public double revenue;
    public double ecpm;
}
