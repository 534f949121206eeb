/*
 * Adapts a loaded NativeExpressADView to the MltFeedAd interface. It exposes the view, the view's
 * ad pattern type as the interaction type, and the ad bean of the wrapper that produced it.
 * onStart and onStop do nothing.
 */
package com.selnevik.liby.adspace.feeds.gdt;

import android.view.View;

import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;
import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtFeedAd implements MltFeedAd {
    private final GdtFeedAdWrapper adWrapper;
    private final NativeExpressADView adView;

    public GdtFeedAd(GdtFeedAdWrapper adWrapper, NativeExpressADView adView) {
        this.adWrapper = adWrapper;
        this.adView = adView;
    }

    @Override
    public int getInteractionType() {
        // Returns -1 when no view was supplied.
        return adView != null ? adView.getBoundData().getAdPatternType() : -1;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public View getAdView() {
        return adView;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adWrapper != null ? adWrapper.getAdBean() : null;
    }
}
