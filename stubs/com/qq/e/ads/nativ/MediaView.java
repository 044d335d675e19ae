/*
 * A plain FrameLayout here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT ad SDK (stubs/): called members only, see standin.StandIn. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
