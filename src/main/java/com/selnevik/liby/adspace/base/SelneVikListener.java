package com.selnevik.liby.adspace.base;

/**
 * Events of a splash ad.
 */
public interface SelneVikListener extends MltAdListener {
    /** The ad is on screen in the container. */
    void onLoaded(MltNativeAd ad);

    void onAdExposure();

    void onAdClicked();

    /** Skipped or timed out. */
    void onAdClosed();
}
