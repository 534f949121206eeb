package com.selnevik.liby.adspace.base;

import android.app.Activity;

import com.selnevik.liby.SelneVikSDK;
import com.selnevik.liby.adspace.report.AdEventReporter;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ad of one ad space: asks the space's platforms in the config's order, moving on to the
 * next one when a platform reports an error before its ad loaded. The listener hears the last
 * error when none is left.
 */
public abstract class AdLoader<L extends MltAdListener> implements AdEventListener {

    protected final int adId;
    protected final Activity activity;
    protected final L listener;
    private List<AdConfigItem.AdBean2> pending;
    private boolean loaded;

    public AdLoader(int adId, Activity activity, L listener) {
        this.adId = adId;
        this.activity = activity;
        this.listener = listener;
    }

    public int getAdId() {
        return adId;
    }

    public L getListener() {
        return listener;
    }

    /**
     * The ad space's config, or null before SelneVikSDK.init or when the space has none.
     */
    public AdConfigItem getAdConfig() {
        return SelneVikSDK.getAdConfig(adId);
    }

    protected abstract AdConfig2.AdType getAdType();

    /**
     * The ad of one platform, or null when this loader has none for it.
     */
    protected abstract MltNativeAd createAd(AdConfigItem.AdBean2 adBean);

    public void loadAd() {
        loaded = false;
        if (!SelneVikSDK.isInitialized()) {
            loadNext(MltErrorCode.NOT_INITIALIZED, MltErrorCode.getMessage(MltErrorCode.NOT_INITIALIZED));
            return;
        }
        AdConfigItem config = getAdConfig();
        if (config == null || config.getAds().isEmpty()) {
            loadNext(MltErrorCode.NO_CONFIG, MltErrorCode.getMessage(MltErrorCode.NO_CONFIG));
            return;
        }
        pending = new ArrayList<>(config.getAds());
        loadNext(MltErrorCode.NO_AD, MltErrorCode.getMessage(MltErrorCode.NO_AD));
    }

    private void loadNext(int code, String message) {
        while (pending != null && !pending.isEmpty()) {
            MltNativeAd ad = createAd(pending.remove(0));
            if (ad != null) {
                ad.loadAd();
                return;
            }
        }
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onAdEvent(AdConfig2.AdType adType, AdConfigItem.AdBean2 adBean, int event, boolean first) {
        if (event == AdEventReporter.EVENT_LOADED || event == AdEventReporter.EVENT_SHOWN) {
            loaded = true;
        }
    }

    @Override
    public void onAdError(int code, String message) {
        if (loaded) {
            if (listener != null) {
                listener.onError(code, message);
            }
            return;
        }
        loadNext(code, message);
    }
}
