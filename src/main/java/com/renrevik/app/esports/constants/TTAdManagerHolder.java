package com.renrevik.app.esports.constants;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renrevik.app.esports.R;

/**
 * Starts the Pangle ad SDK once for the process and hands out its ad manager.
 */
public class TTAdManagerHolder {

    private static boolean initialized;

    /**
     * The SDK's ad manager, which makes ad loaders (createAdNative) and asks for the SDK's
     * permissions. The SDK is started with the application, in BaseApplication.onCreate.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        initialized = true;
    }

    /**
     * App id placeholder like the app's other keys; the app's name from its resources; downloads
     * of ad apps start straight away only on Wi-Fi or 4G.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .appName(context.getString(R.string.app_name))
                .useTextureView(true)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_4G)
                .supportMultiProcess(false)
                .build();
    }
}
