package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    /** Answers success on the main looper for a non-empty media id, else failure. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(config.getMediaId())) {
                callback.failed(new VivoAdError(40003, "empty media id"));
            } else {
                callback.suceess();
            }
        }, 0);
    }
}
