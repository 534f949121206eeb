/*
 * Sits between a fullscreen video ad source and an MltFullscreenVideoListener. Load, show,
 * bar-click and close events are reported through AdEventReporter with the configured ad type,
 * loader and bean before each callback is forwarded. Video progress callbacks are forwarded
 * without reporting. Errors arriving through onError go only to the reporter, while
 * onOriginalError goes only to the listener.
 */
package com.selnevik.liby.adspace.fullscreen;

import com.selnevik.liby.adspace.report.AdEventReporter;
import com.selnevik.liby.adspace.base.AdEventListener;
import com.selnevik.liby.adspace.base.FullscreenAd;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

public class FullscreenVideoAdWrapper implements FullscreenAd, MltFullscreenVideoListener {

    private final AdConfig2.AdType adConfig;
    private final AdEventListener adLoader;
    private final AdConfigItem.AdBean2 adBean;
    private final MltFullscreenVideoListener listener;
    /**
     * Starts true, so the first onAdShow report carries true. Every later show, and any bar click
     * after a show, reports false.
     */
    private boolean shown = true;

    public FullscreenVideoAdWrapper(AdConfig2.AdType adConfig, AdEventListener adLoader, AdConfigItem.AdBean2 adBean, MltFullscreenVideoListener listener) {
        this.adConfig = adConfig;
        this.adLoader = adLoader;
        this.adBean = adBean;
        this.listener = listener;
    }

    @Override
    public void onOriginalError(int code, final String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onAdShow() {
        AdEventReporter.report(adLoader, adConfig, adBean, 4, shown);
        // Cleared after reporting, so repeated show callbacks are not flagged the same way as the
        // first.
        shown = false;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdEventReporter.report(adLoader, adConfig, adBean, 5, shown);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        // Close reports always pass false, whether or not the ad was shown.
        AdEventReporter.report(adLoader, adConfig, adBean, 17, false);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onVideoCached();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(MltFullscreenVideo fullscreenVideo) {
        AdEventReporter.report(adLoader, adConfig, adBean, 3, false);
        if (listener != null) {
            listener.onFullScreenVideoAdLoad(fullscreenVideo);
        }
    }

    @Override
    public void onError(int code, final String message) {
        // Uses the reporter's code-and-message overload; the listener is not notified.
        AdEventReporter.report(adLoader, code, message);
    }

}
