/*
 * Event callbacks for a self-rendered ad.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
