package com.selnevik.liby.adspace.base;

import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Hears what AdEventReporter reports: the ad's events (see AdEventReporter.EVENT_*) and errors.
 */
public interface AdEventListener {
    void onAdEvent(AdConfig2.AdType adType, AdConfigItem.AdBean2 adBean, int event, boolean first);

    void onAdError(int code, String message);
}
