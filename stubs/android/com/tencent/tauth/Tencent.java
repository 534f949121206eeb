// Stand-in for the Tencent QQ open SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The QQ entry point. This stand-in reports that QQ is not installed: {@link #isQQInstalled}
 * answers false and {@link #shareToQQ} ends in the listener's onError.
 * The decompiled code names it {@code com.tencent.tauth.c_2}, with {@code a(String, Context)} =
 * createInstance, {@code a(Activity)} = isQQInstalled and {@code a(Activity, Bundle, b_2)} = shareToQQ.
 */
public class Tencent {
    /** Error code given to onError when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Tencent instance;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** One instance per app id; the context is kept as given. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !java.util.Objects.equals(instance.appId, appId)) {
            instance = new Tencent(appId, context);
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** QQ is not installed, so the listener gets onError on the main thread. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ未安装", "QQ is not installed"));
            }
        });
    }
}
