// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.comm.managers;

import android.content.Context;

/** SDK entry point: keeps the app id; always succeeds. */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;
    private boolean initialized;

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initWith(Context context, String appId) {
        this.appId = appId;
        this.initialized = true;
        return true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized String getAppId() {
        return appId;
    }
}
