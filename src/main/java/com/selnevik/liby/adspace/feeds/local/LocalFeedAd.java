/*
 * Presents the view and ad bean of a LocalFeedAdWrapper through MltFeedAd, returning null for both
 * without a wrapper. The interaction type is fixed at -1, and the lifecycle calls do nothing.
 */
package com.selnevik.liby.adspace.feeds.local;

import android.view.View;

import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

final class LocalFeedAd implements MltFeedAd {

    private LocalFeedAdWrapper adWrapper;

    public LocalFeedAd(LocalFeedAdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public int getInteractionType() {
        return -1;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public View getAdView() {
        return adWrapper != null ? adWrapper.getView() : null;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adWrapper != null ? adWrapper.getAdBean() : null;
    }
}
