/*
 * Loads a single Kuaishou splash ad for this entry and puts its view in the container. The SDK's
 * load and interaction callbacks are mapped onto SplashAd's events. Skipping and the normal end of
 * the show both close the ad. Load errors and show errors both reach onAdError as "100030:" plus
 * the code.
 */
package com.selnevik.liby.adspace.splash.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.export.i.KsLoadManager;
import com.kwad.sdk.export.i.KsScene;
import com.kwad.sdk.export.i.KsSplashScreenAd;
import com.selnevik.liby.adspace.base.AdContext;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.base.SplashAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Kuaishou splash: its view replaces the container's content once loaded.
 */
public class KuaishouSplashAd extends SplashAd implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    public KuaishouSplashAd(AdConfigItem.AdBean2 adBean, AdLoader<SelneVikListener> adLoader, Activity activity, SelneVikSize adSize,
                            ViewGroup container, AdContext adContext, int fetchDelay) {
        super(adBean, adLoader, activity, adSize, container, adContext, fetchDelay);
    }

    @Override
    public void loadAd() {
        // The SDK needs a numeric position id. For example, "abc" or null fails to parse and gives
        // NO_CONFIG with the message "100030:posId abc" (or "null"), and the SDK is never called.
        long posId;
        try {
            posId = Long.parseLong(adBean.getPosId());
        } catch (Exception e) {
            onAdError(MltErrorCode.NO_CONFIG, "100030:posId " + adBean.getPosId());
            return;
        }
        // The SDK is set up with this entry's appId on every load, before the load manager is
        // used.
        KsAdSDK.init(activity, new SdkConfig.Builder().appId(adBean.getAppId()).build());
        // adNum(1) asks for a single ad, and this object receives the result.
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(posId).adNum(1).build(), this);
    }

    @Override
    public void onError(int code, String msg) {
        // Only the code goes into the message; the SDK's own msg is dropped.
        onAdError(code, "100030:" + code);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        // Passing this as the interaction listener routes the later click, show and skip callbacks
        // here.
        View view = ad != null ? ad.getView(activity, this) : null;
        // A missing view, a null container or a finishing activity are all treated as no ad, with
        // NO_AD's standard message.
        if (view == null || container == null || activity.isFinishing()) {
            onAdError(MltErrorCode.NO_AD, MltErrorCode.getMessage(MltErrorCode.NO_AD));
            return;
        }
        // Clearing the container first leaves the ad view as its only child.
        container.removeAllViews();
        container.addView(view);
        onAdLoaded();
    }

    @Override
    public void onAdClicked() {
        onAdClick();
    }

    @Override
    public void onAdShowError(int code, String msg) {
        onAdError(code, "100030:" + code);
    }

    /**
     * The end of the show and a skip both map to onAdClose, so either one closes the ad.
     */
    @Override
    public void onAdShowEnd() {
        onAdClose();
    }

    @Override
    public void onAdShowStart() {
        onAdShow();
    }

    @Override
    public void onSkippedAd() {
        onAdClose();
    }
}
