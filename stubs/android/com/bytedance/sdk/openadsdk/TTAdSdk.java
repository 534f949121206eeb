// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** SDK entry point: keeps the config and hands out the one {@link TTAdManager}. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static synchronized TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static synchronized boolean isInitSuccess() {
        return config != null;
    }

    static synchronized TTAdConfig getConfig() {
        return config;
    }
}
