package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
