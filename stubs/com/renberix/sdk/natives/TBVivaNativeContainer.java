package com.renberix.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Sigmob mediation SDK (stubs/): called members only, see standin.StandIn. */
public class TBVivaNativeContainer extends FrameLayout {
    public TBVivaNativeContainer(Context context) {
        super(context);
    }
}
