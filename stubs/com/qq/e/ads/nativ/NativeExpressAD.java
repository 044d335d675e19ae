/*
 * Ignores its size. Each load goes through StandIn.request and answers with count identical
 * two-image views, or with onNoAD.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** A fill is count two-image express ads. */
    public void loadAD(int count) {
        StandIn.request(posId, () -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, new AdData("GDT express ad " + posId, 1), listener));
            }
            listener.onADLoaded(views);
        }, (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }
}
