/*
 * Requests one Toutiao express feed ad at a given width and renders it. It reports the ad as a
 * ToutiaoFeedAd only once rendering succeeds. Load errors, an empty result and render failures all
 * reach the listener's onError with messages starting with 100010, while clicks and shows pass
 * straight through. Unlike the other wrappers it does not initialise its SDK, so TTAdSdk must be
 * initialised before loadAd.
 */
package com.selnevik.liby.adspace.feeds.toutiao;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

import java.util.List;

/**
 * Loads one Toutiao express feed ad and hands it to the listener once rendered.
 */
public class ToutiaoFeedAdWrapper {
    private final AdConfigItem.AdBean2 adBean;
    private final Activity activity;

    public ToutiaoFeedAdWrapper(AdConfigItem.AdBean2 adBean, Activity activity) {
        this.adBean = adBean;
        this.activity = activity;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adBean;
    }

    /** width in dp, height 0 for automatic. */
    public void loadAd(float width, final MltFeedAdListener listener) {
        // The width is passed on unchanged, so a caller holding px converts first; 1080 px at
        // density 3 is 360.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBean.getPosId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();
        // createAdNative gets the activity the ad's views are built with.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, "100010:" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty or null list is reported with -1, so no null ad is ever wrapped.
                    listener.onError(-1, "100010:-1");
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                // Set before render(), so that the render outcome reaches this listener.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onAdExposure();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure goes to onError just like a load error, and no
                        // ToutiaoFeedAd is handed out for it.
                        listener.onError(code, "100010:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Only here is the ad reported loaded; the rendered width and height are
                        // not used.
                        listener.onFeedAdLoad(new ToutiaoFeedAd(ToutiaoFeedAdWrapper.this, ad));
                    }
                });
                // Starts rendering; the outcome comes back through onRenderSuccess or onRenderFail
                // above.
                ad.render();
            }
        });
    }
}
