/*
 * Loads a Toutiao splash ad for this entry's posId, giving the SDK fetchDelay as its time limit.
 * On load it attaches the ad's view to the container and forwards the SDK callbacks as SplashAd
 * events. A timeout and SDK errors both become onAdError calls with a "100010:" message. A skip
 * and the end of the ad's time both close it.
 */
package com.selnevik.liby.adspace.splash.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selnevik.liby.adspace.base.AdContext;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.base.SplashAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Toutiao splash: loaded within fetchDelay, then its view replaces the container's content.
 */
public class ToutiaoSplashAd extends SplashAd implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    public ToutiaoSplashAd(AdConfigItem.AdBean2 adBean, AdLoader<SelneVikListener> adLoader, Activity activity, SelneVikSize adSize,
                           ViewGroup container, AdContext adContext, int fetchDelay) {
        super(adBean, adLoader, activity, adSize, container, adContext, fetchDelay);
    }

    @Override
    public void loadAd() {
        // The slot takes posId as the code id, allows deep links and asks for images sized by
        // getAdWidth() by getAdHeight().
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBean.getPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(getAdWidth(), getAdHeight())
                .build();
        // fetchDelay is the SDK's load timeout; when it passes, onTimeout runs instead of
        // onSplashAdLoad.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, this, fetchDelay);
    }

    @Override
    public void onError(int code, String message) {
        // Only the code goes into the message; the SDK's own message is dropped.
        onAdError(code, "100010:" + code);
    }

    @Override
    public void onTimeout() {
        // A timeout is reported as NO_AD with "100010:timeout", so the caller cannot tell it apart
        // from an empty answer by code alone.
        onAdError(MltErrorCode.NO_AD, "100010:timeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        View splashView = ad != null ? ad.getSplashView() : null;
        // A missing view, a null container or a finishing activity are all treated as no ad, with
        // NO_AD's standard message.
        if (splashView == null || container == null || activity.isFinishing()) {
            onAdError(MltErrorCode.NO_AD, MltErrorCode.getMessage(MltErrorCode.NO_AD));
            return;
        }
        // The listener is set before the view goes into the container, so show and click callbacks
        // arrive here.
        ad.setSplashInteractionListener(this);
        // Clearing the container first leaves the splash view as its only child.
        container.removeAllViews();
        container.addView(splashView);
        onAdLoaded();
    }

    @Override
    public void onAdClicked(View view, int type) {
        onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        onAdShow();
    }

    @Override
    public void onAdSkip() {
        onAdClose();
    }

    /**
     * The end of the ad's time closes it, just as a skip does.
     */
    @Override
    public void onAdTimeOver() {
        onAdClose();
    }
}
