package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

/**
 * One ad source of an AdHelper waterfall. A subclass loads in init() and reports back through
 * loaded(), failed() and closed(); the helper it was added to listens.
 */
public abstract class Adapter {

    private final String adapterName;
    private final String enableKey;
    private int timeout;
    AdHelper helper;

    public Adapter(String adapterName, String enableKey) {
        this.adapterName = adapterName;
        this.enableKey = enableKey;
    }

    public abstract void init();

    public abstract void show(String type);

    public abstract boolean isLoaded();

    public String getEnableKey() {
        return enableKey;
    }

    public String getAdapterName() {
        return adapterName;
    }

    /**
     * Milliseconds the helper waits for this source to load; 0 waits without limit.
     */
    public Adapter withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    int getTimeout() {
        return timeout;
    }

    protected Activity getActivity() {
        return helper.getActivity();
    }

    protected void loaded() {
        if (helper != null) helper.onLoaded(this);
    }

    protected void failed(String reason) {
        if (helper != null) helper.onFailed(this, reason);
    }

    protected void closed() {
        if (helper != null) helper.onClosed(this);
    }

    protected void impression(String network, double revenue) {
        if (helper != null) helper.onImpression(this, network, revenue);
    }
}
