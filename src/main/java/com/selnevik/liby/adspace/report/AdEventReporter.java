/*
 * Logs ad events and errors under the tag "mlttag" and passes them on to the given
 * AdEventListener. When the listener is null, both report methods only log.
 */
package com.selnevik.liby.adspace.report;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.AdEventListener;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Reports an ad's events and errors: logs them and hands them to the ad's loader.
 */
public final class AdEventReporter {

    /**
     * Codes that callers pass as the event argument of report.
     */
    public static final int EVENT_LOADED = 3;
    public static final int EVENT_SHOWN = 4;
    public static final int EVENT_CLICKED = 5;
    public static final int EVENT_CLOSED = 17;

    /**
     * Only the static report methods are used, so no instance is ever made.
     */
    private AdEventReporter() {
    }

    /**
     * first: the first show of this ad.
     */
    public static void report(AdEventListener listener, AdConfig2.AdType adType, AdConfigItem.AdBean2 adBean, int event, boolean first) {
        // A null adBean is logged as adv 0, and " first" is added only when first is true.
        LogUtils.d("mlttag", "event " + event + " type " + adType + " adv " + (adBean != null ? adBean.getAdv() : 0) + (first ? " first" : ""));
        if (listener != null) {
            listener.onAdEvent(adType, adBean, event, first);
        }
    }

    /**
     * Error overload: the code and message reach onAdError unchanged.
     */
    public static void report(AdEventListener listener, int code, String message) {
        LogUtils.d("mlttag", "error " + code + " : " + message);
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }
}
