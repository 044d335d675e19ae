package com.renberix.sdk.natives;

import android.content.Context;
import android.view.View;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public interface TBVivaNativeRender {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, TBVivaNativeData nativeData);
}
