/*
 * Moves one ad format through the states NONE, LOADING, LOADED and FAILED. load rotates through
 * the ids and calls doLoad. The subclass answers through onLoad, onShow, onHide and onClick, each
 * of which updates state and logs an event through report. Any show result and any hide reset the
 * state to NONE so that a new load can start. A failed show or a hide starts that load at once.
 */
package com.torlavio.sdk.gg;

import android.os.SystemClock;

import com.torlavio.sdk.log.Log;

/**
 * One ad format of a plug-in with its position ids. The base keeps the load state and reports
 * each event; a subclass loads, shows and hides the ad in the do* hooks and answers with on*.
 */
public class AdInst {
    private static final String TAG = "MARSDK-AD";

    protected AdEvent.InstType instType;
    protected AdEvent.LoadState loadState = AdEvent.LoadState.NONE;
    protected boolean hasThirdAd = false;
    protected String thirdAdType = "";
    /**
     * A successful show less than this many ms after the last reported one is not reported.
     */
    protected long recordShowTimeSpace = 0;
    /**
     * Where AdCtrl asks the next show to place the ad: a Gravity, or a pixel position.
     */
    protected int showPos;
    protected double showX;
    protected double showY;

    private String[] ids;
    /**
     * Index of the id that the next load uses; it wraps to 0 after the last id.
     */
    private int nextId = 0;
    /**
     * The id of the current load, copied into each event.
     */
    private String posId;
    private boolean showing = false;
    /**
     * -1 means no show has been reported yet, so the first successful show is always reported.
     */
    private long lastShowTime = -1;

    public void init(AdEvent.InstType type, String[] ids) {
        this.instType = type;
        this.ids = ids;
        // The subclass hook runs after the type and ids are set, so doInit may read them.
        doInit();
    }

    /**
     * Loads the next id in turn, unless an ad is loading or loaded.
     */
    public void load() {
        if (loadState == AdEvent.LoadState.LOADING || loadState == AdEvent.LoadState.LOADED) {
            return;
        }
        posId = ids[nextId];
        // Example: with three ids, loads use ids[0], ids[1], ids[2], then ids[0] again. A failed
        // id is not retried before the others.
        nextId = (nextId + 1) % ids.length;
        // The state is set before doLoad, so a synchronous onLoad inside doLoad leaves its own
        // result in place.
        loadState = AdEvent.LoadState.LOADING;
        doLoad(posId);
    }

    public boolean isReady() {
        return loadState == AdEvent.LoadState.LOADED;
    }

    public void show() {
        if (isReady()) {
            doShow();
        } else {
            // When not ready, show starts a load instead, and nothing is displayed now.
            load();
        }
    }

    public void hide() {
        // Only a shown ad is hidden: onShow sets showing and onHide clears it.
        if (showing) {
            doHide();
        }
    }

    protected void doInit() {
    }

    protected void doLoad(String posId) {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    protected void onLoad(boolean suc, String msg) {
        loadState = suc ? AdEvent.LoadState.LOADED : AdEvent.LoadState.FAILED;
        report("onLoad", suc, msg);
    }

    protected void onShow(boolean suc, String msg) {
        // The loaded ad is spent whether or not the show worked, so the state returns to NONE and
        // load will accept the next request.
        loadState = AdEvent.LoadState.NONE;
        if (!suc) {
            report("onShow", false, msg);
            load();
            return;
        }
        showing = true;
        long now = SystemClock.elapsedRealtime();
        // Example: with a space of 5000, shows at t=0 and t=3000 are both displayed and both set
        // showing. The second is not reported, and lastShowTime stays 0. With the default of 0,
        // every show is reported.
        if (lastShowTime >= 0 && now - lastShowTime < recordShowTimeSpace) {
            return;
        }
        lastShowTime = now;
        report("onShow", true, msg);
    }

    protected void onHide() {
        showing = false;
        loadState = AdEvent.LoadState.NONE;
        report("onHide", true, null);
        // Reloads right away so that the next show finds an ad ready.
        load();
    }

    protected void onClick() {
        report("onClick", true, null);
    }

    protected AdEvent genAdEvent() {
        AdEvent event = new AdEvent();
        event.type = instType;
        event.posId = posId;
        return event;
    }

    /**
     * Events are only written to the log here.
     */
    private void report(String name, boolean suc, String msg) {
        AdEvent e = genAdEvent();
        Log.d(TAG, name + " suc:" + suc + " type:" + e.type + " posId:" + e.posId + " plug:" + e.adPlugName
                + " revenue:" + e.revenue + " ecpm:" + e.ecpm + (msg == null ? "" : " msg:" + msg));
    }
}
