package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseApplist();
}
