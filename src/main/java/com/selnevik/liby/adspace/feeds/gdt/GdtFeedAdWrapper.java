/*
 * Wraps one GDT express feed placement. loadAd sets up the GDT SDK with the entry's app id. It
 * then requests a single full-width, auto-height ad for the entry's position id, passing this
 * wrapper and the caller's listener to GdtFeedAdListener.
 */
package com.selnevik.liby.adspace.feeds.gdt;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.comm.managers.GDTADManager;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * Loads one GDT express feed ad; GdtFeedAdListener hands it to the listener once rendered.
 */
public class GdtFeedAdWrapper {
    private final AdConfigItem.AdBean2 adBean;
    private final Activity activity;

    public GdtFeedAdWrapper(AdConfigItem.AdBean2 adBean, Activity activity) {
        this.adBean = adBean;
        this.activity = activity;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adBean;
    }

    public void loadAd(MltFeedAdListener listener) {
        // This runs on every load, so the SDK is set to this entry's app id before each request.
        GDTADManager.getInstance().initWith(activity, adBean.getAppId());
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adBean.getPosId(),
                new GdtFeedAdListener(this, listener)).loadAD(1);
    }
}
