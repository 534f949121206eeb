/*
 * Builds the splash ad for one ad space. AdLoader supplies the listener and the ad config.
 * createAd turns one platform entry of that config into a GdtSplashAd, ToutiaoSplashAd or
 * KuaishouSplashAd. Each one gets the same activity, adSize, container and fetchDelay held by this
 * loader, plus a fresh AdContext.
 */
package com.selnevik.liby.adspace.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.selnevik.liby.adspace.base.AdContext;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.base.SplashAd;
import com.selnevik.liby.adspace.splash.gdt.GdtSplashAd;
import com.selnevik.liby.adspace.splash.kuaishou.KuaishouSplashAd;
import com.selnevik.liby.adspace.splash.toutiao.ToutiaoSplashAd;
import com.selnevik.liby.config.AdConfig2;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * 开机屏广告
 */
public final class MltSplashAdLoader extends AdLoader<SelneVikListener> {

    private final SelneVikSize adSize;
    private final int fetchDelay;
    /**
     * Unlike the other fields, this one is not final, yet this class only sets it in the
     * constructor.
     */
    private ViewGroup container;

    /**
     * Defaults fetchDelay to 5000 and leaves adSize null.
     */
    public MltSplashAdLoader(int bkAdId, Activity activity, ViewGroup container, SelneVikListener listener) {
        this(bkAdId, activity, null, container, listener, 5000);
    }

    public MltSplashAdLoader(int bkAdId, Activity activity, ViewGroup container, SelneVikListener listener, int fetchDelay) {
        this(bkAdId, activity, null, container, listener, fetchDelay);
    }

    /**
     * adSize may be null. It is passed, together with container and fetchDelay, to whichever
     * splash ad createAd builds.
     */
    public MltSplashAdLoader(int bkAdId, Activity activity, SelneVikSize adSize, ViewGroup container, SelneVikListener listener, int fetchDelay) {
        super(bkAdId, activity, listener);
        this.container = container;
        this.adSize = adSize;
        this.fetchDelay = fetchDelay;
    }

    /**
     * The delay that each created splash ad receives as its own fetchDelay.
     */
    public final int getFetchDelay() {
        return fetchDelay;
    }

    @Override
    protected AdConfig2.AdType getAdType() {
        // BKKP is the splash kind in AdConfig2.AdType, and it is the only one defined there.
        return AdConfig2.AdType.BKKP;
    }

    @Override
    protected SplashAd createAd(AdConfigItem.AdBean2 adBean) {
        // A missing entry gives no ad, the same as an unknown platform below.
        if (adBean == null) {
            return null;
        }
        // Each created ad gets its own context, which carries getAdType(), always BKKP here.
        AdContext context = new AdContext(getAdType(), this, adBean, getAdConfig());
        // Chooses by the platform code from AdConfigItem: 100110 builds GDT, 100010 Toutiao and
        // 100030 Kuaishou. Any other value, such as 0 when the JSON omits adv, falls to default
        // and yields null.
        switch (adBean.getAdv()) {
            case 100110:
                return new GdtSplashAd(adBean, this, activity, adSize, container, context, fetchDelay);
            case 100010:
                return new ToutiaoSplashAd(adBean, this, activity, adSize, container, context, fetchDelay);
            case 100030:
                return new KuaishouSplashAd(adBean, this, activity, adSize, container, context, fetchDelay);

            default:
                return null;
        }
    }
}
