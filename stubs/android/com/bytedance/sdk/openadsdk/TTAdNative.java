// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAdViews;

/**
 * Loads ads. Every request succeeds with one plain placeholder ad, handed over on the main
 * thread; no request goes out.
 */
public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The placeholder always arrives before the timeout, so onTimeout is never called. */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeoutMillis) {
        loadSplashAd(adSlot, listener);
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new StandInExpressAd(context, adSlot));
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
                listener.onRewardVideoCached();
            }
        });
    }
}
