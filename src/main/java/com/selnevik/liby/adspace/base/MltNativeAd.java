package com.selnevik.liby.adspace.base;

/**
 * One platform's ad made by a loader.
 */
public interface MltNativeAd {
    /** Asks the platform for the ad; the result comes back through the ad's context. */
    void loadAd();
}
