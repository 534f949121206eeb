/*
 * Callbacks the feed wrappers call when an ad loads, is seen, clicked or closed, besides onError.
 */
package com.selnevik.liby.adspace.feeds;

import com.selnevik.liby.adspace.base.MltAdListener;

/**
 * Events of a feed ad.
 */
public interface MltFeedAdListener extends MltAdListener {
    void onFeedAdLoad(MltFeedAd feedAd);

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
