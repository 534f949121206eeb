package com.selnevik.liby.adspace.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.selnevik.liby.adspace.report.AdEventReporter;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * A splash ad of one platform, shown in the container. The platform classes call the on* methods
 * below, which report the event and tell the loader's listener.
 */
public abstract class SplashAd implements MltNativeAd {

    protected final AdConfigItem.AdBean2 adBean;
    protected final AdLoader<SelneVikListener> adLoader;
    protected final Activity activity;
    /** May be null: the platform then uses the container's or the screen's size. */
    protected final SelneVikSize adSize;
    protected final ViewGroup container;
    protected final AdContext adContext;
    protected final int fetchDelay;
    private boolean shown;
    private boolean closed;

    public SplashAd(AdConfigItem.AdBean2 adBean, AdLoader<SelneVikListener> adLoader, Activity activity, SelneVikSize adSize,
                    ViewGroup container, AdContext adContext, int fetchDelay) {
        this.adBean = adBean;
        this.adLoader = adLoader;
        this.activity = activity;
        this.adSize = adSize;
        this.container = container;
        this.adContext = adContext;
        this.fetchDelay = fetchDelay;
    }

    private SelneVikListener listener() {
        return adLoader != null ? adLoader.getListener() : null;
    }

    protected int getAdWidth() {
        if (adSize != null && adSize.getWidth() > 0) {
            return adSize.getWidth();
        }
        return container != null && container.getWidth() > 0 ? container.getWidth()
                : activity.getResources().getDisplayMetrics().widthPixels;
    }

    protected int getAdHeight() {
        if (adSize != null && adSize.getHeight() > 0) {
            return adSize.getHeight();
        }
        return container != null && container.getHeight() > 0 ? container.getHeight()
                : activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The ad is in the container. */
    protected void onAdLoaded() {
        adContext.report(AdEventReporter.EVENT_LOADED, false);
        if (listener() != null) {
            listener().onLoaded(this);
        }
    }

    protected void onAdShow() {
        adContext.report(AdEventReporter.EVENT_SHOWN, !shown);
        shown = true;
        if (listener() != null) {
            listener().onAdExposure();
        }
    }

    protected void onAdClick() {
        adContext.report(AdEventReporter.EVENT_CLICKED, false);
        if (listener() != null) {
            listener().onAdClicked();
        }
    }

    /** Skipped or timed out; told once. */
    protected void onAdClose() {
        if (closed) {
            return;
        }
        closed = true;
        adContext.report(AdEventReporter.EVENT_CLOSED, false);
        if (listener() != null) {
            listener().onAdClosed();
        }
    }

    /** The loader then asks the next platform, or tells the listener. */
    protected void onAdError(int code, String message) {
        adContext.reportError(code, message);
    }
}
