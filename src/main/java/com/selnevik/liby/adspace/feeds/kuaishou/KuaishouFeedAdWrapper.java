/*
 * Loads a single Kuaishou feed ad for one config entry and wraps it as a KuaishouFeedAd. loadAd
 * first parses the position id and initialises the SDK with the entry's app id. It then requests
 * one ad, hooks that ad's click, show and dislike callbacks onto the listener, and only then
 * reports the load. Every error message starts with 100030.
 */
package com.selnevik.liby.adspace.feeds.kuaishou;

import android.app.Activity;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.export.i.KsFeedAd;
import com.kwad.sdk.export.i.KsLoadManager;
import com.kwad.sdk.export.i.KsScene;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

import java.util.List;

/**
 * Loads one Kuaishou feed ad; its view is made with this wrapper's activity.
 */
public class KuaishouFeedAdWrapper {
    private final AdConfigItem.AdBean2 adBean;
    private final Activity activity;

    public KuaishouFeedAdWrapper(AdConfigItem.AdBean2 adBean, Activity activity) {
        this.adBean = adBean;
        this.activity = activity;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adBean;
    }

    public Activity getActivity() {
        return activity;
    }

    public void loadAd(final MltFeedAdListener listener) {
        long posId;
        // The SDK takes a numeric position id, so a non-numeric or null id fails at once with code
        // -1 and the raw id in the message; "abc" gives "100030:posId abc".
        try {
            posId = Long.parseLong(adBean.getPosId());
        } catch (Exception e) {
            listener.onError(-1, "100030:posId " + adBean.getPosId());
            return;
        }
        // Initialised on each load with this entry's app id, before the request.
        KsAdSDK.init(activity, new SdkConfig.Builder().appId(adBean.getAppId()).build());
        KsAdSDK.getLoadManager().loadFeedAd(new KsScene.Builder(posId).adNum(1).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The message keeps only the code; code 5 becomes "100030:5".
                listener.onError(code, "100030:" + code);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                // An empty or null result is reported as an error with -1, so the listener never
                // gets a null ad.
                if (ads == null || ads.isEmpty()) {
                    listener.onError(-1, "100030:-1");
                    return;
                }
                // Only the first ad is used, matching the one ad asked for by adNum(1).
                KsFeedAd ksAd = ads.get(0);
                // Callbacks are attached before the ad is handed to the listener, and a dislike is
                // reported as a close.
                ksAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdExposure();
                    }

                    @Override
                    public void onDislikeClicked() {
                        listener.onAdClosed();
                    }
                });
                listener.onFeedAdLoad(new KuaishouFeedAd(KuaishouFeedAdWrapper.this, ksAd));
            }
        });
    }
}
