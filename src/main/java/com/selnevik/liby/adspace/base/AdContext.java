/*
 * Bundles what one created ad needs in order to report: its ad type, the loader that hears its
 * events, the platform entry and the ad space's config. report and reportError pass these to
 * AdEventReporter, and the loader is the listener.
 */
package com.selnevik.liby.adspace.base;

import com.selnevik.liby.adspace.report.AdEventReporter;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * What one created ad reports through: its ad type, its loader, its platform and the ad space's
 * config.
 */
public class AdContext {
    private final AdConfig2.AdType adType;
    private final AdEventListener adLoader;
    private final AdConfigItem.AdBean2 adBean;
    private final AdConfigItem adConfig;

    public AdContext(AdConfig2.AdType adType, AdEventListener adLoader, AdConfigItem.AdBean2 adBean, AdConfigItem adConfig) {
        this.adType = adType;
        this.adLoader = adLoader;
        this.adBean = adBean;
        this.adConfig = adConfig;
    }

    public AdConfig2.AdType getAdType() {
        return adType;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adBean;
    }

    public AdConfigItem getAdConfig() {
        return adConfig;
    }

    /**
     * first marks the first report of an event, as SplashAd passes true only for its first
     * exposure.
     */
    public void report(int event, boolean first) {
        AdEventReporter.report(adLoader, adType, adBean, event, first);
    }

    /**
     * Errors reach the loader's onAdError; before the ad has loaded, AdLoader then moves on to the
     * next platform.
     */
    public void reportError(int code, String message) {
        AdEventReporter.report(adLoader, code, message);
    }
}
