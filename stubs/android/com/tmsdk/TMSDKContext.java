// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk;

import android.content.Context;

import java.util.UUID;

/**
 * SDK entry point. init keeps the context and the config and always succeeds; nothing is sent
 * to the server the config names. The GUID is made once at random.
 */
public final class TMSDKContext {
    private static Context appContext;
    private static AbsTMSConfig config;
    private static volatile boolean initialized;
    private static boolean logEnable;
    private static String guid;

    private TMSDKContext() {
    }

    public static void setTMSDKLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static boolean isTMSDKLogEnable() {
        return logEnable;
    }

    public static synchronized boolean init(Context context, AbsTMSConfig tmsConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = tmsConfig;
        initialized = true;
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized String getGUID() {
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
        }
        return guid;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static AbsTMSConfig getConfig() {
        return config;
    }
}
