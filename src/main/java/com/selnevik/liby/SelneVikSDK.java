package com.selnevik.liby;

import android.content.Context;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.common.utils.SharedPreferencesUtils;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Entry of the ad mediation: keeps the application context, the app id and the ad spaces' config,
 * which the loaders ask for by ad id. The config is the one cached in the "mlt_adscfg_sp"
 * preferences under {@link #KEY_ADS_CONFIG}; without it every loader reports "no ad config".
 */
public final class SelneVikSDK {

    /** Preferences key of the cached config (JSON, see {@link AdConfig2#fromJson}). */
    public static final String KEY_ADS_CONFIG = "ads_config";

    private static Context appContext;
    private static String appId;
    private static AdConfig2 adConfig;

    private SelneVikSDK() {
    }

    public static synchronized void init(Context context, String mltAppId) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = mltAppId;
        adConfig = AdConfig2.fromJson((String) SharedPreferencesUtils.getValue(appContext, KEY_ADS_CONFIG, ""));
        LogUtils.d("mlttag", "init appId : " + mltAppId + ", ad spaces : " + adConfig.size());
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized Context getContext() {
        return appContext;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    /**
     * The config of one ad space, or null before init or when the space has none.
     */
    public static synchronized AdConfigItem getAdConfig(int adId) {
        return adConfig != null ? adConfig.getItem(adId) : null;
    }
}
