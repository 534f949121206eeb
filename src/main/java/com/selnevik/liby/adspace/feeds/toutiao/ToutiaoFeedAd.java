/*
 * Adapts a TTNativeExpressAd to MltFeedAd, taking the view and interaction type from the SDK ad
 * and the ad bean from its wrapper.
 */
package com.selnevik.liby.adspace.feeds.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

final class ToutiaoFeedAd implements MltFeedAd {

    private ToutiaoFeedAdWrapper adWrapper;
    private TTNativeExpressAd ad;

    public ToutiaoFeedAd(ToutiaoFeedAdWrapper adWrapper, TTNativeExpressAd ad) {
        this.adWrapper = adWrapper;
        this.ad = ad;
    }

    @Override
    public int getInteractionType() {
        // Returns -1 if no ad was given or after release() cleared it.
        return ad != null ? ad.getInteractionType() : -1;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public View getAdView() {
        return ad != null ? ad.getExpressAdView() : null;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adWrapper != null ? adWrapper.getAdBean() : null;
    }

    protected void release() {
        // Any error from destroy() is swallowed so both references are still cleared. Afterwards
        // the getters return null or -1.
        try {
            if (ad != null) {
                ad.destroy();
            }
        } catch (Throwable throwable) {
        }
        ad = null;
        adWrapper = null;
    }
}
