// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk.export.i;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAdViews;

/** Loads ads: every request succeeds with one placeholder, handed over on the main thread. */
public class KsLoadManager {

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public KsLoadManager() {
    }

    public void loadFeedAd(KsScene scene, final FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<KsFeedAd> ads = new ArrayList<>();
                ads.add(new KsFeedAd());
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }
}
