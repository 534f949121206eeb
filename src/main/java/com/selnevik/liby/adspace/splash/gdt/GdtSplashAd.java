/*
 * Wraps the GDT SplashAD. loadAd starts the SDK for this entry and lets it fetch and show the ad
 * directly in the container, limited by fetchDelay. The SplashADListener callbacks are then mapped
 * onto SplashAd's onAdLoaded, onAdShow, onAdClick, onAdClose and onAdError.
 */
package com.selnevik.liby.adspace.splash.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.selnevik.liby.adspace.base.AdContext;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.base.SplashAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * GDT splash, fetched and shown straight into the container.
 */
public class GdtSplashAd extends SplashAd implements SplashADListener {

    public GdtSplashAd(AdConfigItem.AdBean2 adBean, AdLoader<SelneVikListener> adLoader, Activity activity, SelneVikSize adSize,
                       ViewGroup container, AdContext adContext, int fetchDelay) {
        super(adBean, adLoader, activity, adSize, container, adContext, fetchDelay);
    }

    @Override
    public void loadAd() {
        // The GDT manager is set up with this entry's appId on every load, before the SplashAD is
        // built.
        GDTADManager.getInstance().initWith(activity, adBean.getAppId());
        // fetchAndShowIn both loads the ad and puts it on screen, so no separate show step
        // follows.
        new SplashAD(activity, adBean.getPosId(), this, fetchDelay).fetchAndShowIn(container);
    }

    @Override
    public void onADDismissed() {
        onAdClose();
    }

    @Override
    public void onNoAD(AdError error) {
        // The message is "100110:" followed by the SDK code, as for GDT feeds.
        onAdError(error.getErrorCode(), "100110:" + error.getErrorCode());
    }

    @Override
    public void onADPresent() {
        // At presentation the ad is already in the container, so load success is reported here
        // rather than in onADLoaded.
        onAdLoaded();
    }

    @Override
    public void onADClicked() {
        onAdClick();
    }

    /**
     * Countdown ticks are ignored.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
        // Exposure, not presentation, counts as the show event.
        onAdShow();
    }

    /**
     * Ignored: load success is taken from onADPresent instead.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
