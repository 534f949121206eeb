/*
 * Keeps one shared list of app ads and gives callers copies of it on the main thread. requestAds
 * answers from the list when it holds anything; otherwise a worker thread asks the ad manager for
 * a batch, stores it with cacheAdEntities and delivers it. The list methods lock on the single
 * instance, so the worker's writes and the main thread's reads never interleave. After clear, the
 * next requestAds fetches again.
 */
package com.tencent.tmsecure.ad.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.AdConfig;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app ads last fetched (by TxUiManage.getAd or by the play list), handed to the play list.
 */
public class AdEntityCache {

    public interface ListCallback {
        /** On the main thread; the list is the callback's own copy. */
        void onListLoaded(ArrayList<StyleAdEntity> list);
    }

    private static final AdEntityCache instance = new AdEntityCache();
    /**
     * Bound to the main looper, so deliver runs callbacks on the main thread from any calling
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<StyleAdEntity> cache = new ArrayList<>();

    private AdEntityCache() {
    }

    public static AdEntityCache getInstance() {
        return instance;
    }

    public synchronized void cacheAdEntities(ArrayList<StyleAdEntity> list) {
        cache.clear();
        if (list != null) {
            cache.addAll(list);
        }
    }

    /** The cached ad of that app, or null. */
    public synchronized StyleAdEntity find(String pkgName) {
        for (StyleAdEntity ad : cache) {
            // pkgName must not be null; null entries are skipped, and with duplicate packages the
            // first cached one wins.
            if (ad != null && pkgName.equals(ad.mPkgName)) {
                return ad;
            }
        }
        return null;
    }

    public synchronized void clear() {
        cache.clear();
    }

    /**
     * The cached ads, or else 10 app ads asked of the ad manager on a worker thread.
     */
    public void requestAds(final ListCallback callback) {
        // The lock covers only the check and the copy, not the fetch, so a fetch never blocks the
        // other methods.
        synchronized (this) {
            if (!cache.isEmpty()) {
                deliver(callback, new ArrayList<>(cache));
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<StyleAdEntity> list = new ArrayList<>();
                try {
                    // Without an initialized SDK the list stays empty, and that empty list is
                    // still cached and delivered.
                    if (TMSDKContext.isInitialized()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
                        bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), AdUtils.getPackageName(TMSDKContext.getApplicationContext()));
                        List<AdConfig> configs = new ArrayList<>();
                        configs.add(new AdConfig(AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, bundle));
                        HashMap<AdConfig, List<StyleAdEntity>> result = ManagerProvider.getInstance().getAdManager().getMultPositionAdByList(configs, 5000);
                        // Ads of every returned position go into one list; null lists are skipped.
                        for (List<StyleAdEntity> ads : result.values()) {
                            if (ads != null) {
                                list.addAll(ads);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Whatever was added before the exception is still cached and delivered.
                    e.printStackTrace();
                }
                cacheAdEntities(list);
                deliver(callback, new ArrayList<>(list));
            }
        }).start();
    }

    private void deliver(final ListCallback callback, final ArrayList<StyleAdEntity> list) {
        // With no callback the fetched ads are still cached.
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onListLoaded(list);
            }
        });
    }
}
