/*
 * Context is ignored. Each load answers with count two-image ads that are not app ads, through
 * StandIn.request, or with onNoAD.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIn;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** A fill is count two-image ads that are not app ads. */
    public void loadData(int count) {
        StandIn.request(posId, () -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData("GDT ad " + posId, "unified native ad for " + posId, "",
                        "", Collections.emptyList(), 1, false, 0, false));
            }
            listener.onADLoaded(ads);
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }
}
