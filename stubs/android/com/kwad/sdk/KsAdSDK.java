// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.export.i.KsLoadManager;

/** SDK entry point: keeps the config and hands out the one loader. */
public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    private KsAdSDK() {
    }

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static synchronized SdkConfig getConfig() {
        return config;
    }
}
