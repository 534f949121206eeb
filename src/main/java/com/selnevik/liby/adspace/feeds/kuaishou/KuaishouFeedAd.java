/*
 * Wraps a KsFeedAd as an MltFeedAd and builds its view on request from the wrapper's activity.
 * release clears the SDK interaction listener and both references, and finalize also calls it.
 */
package com.selnevik.liby.adspace.feeds.kuaishou;

import android.view.View;

import com.kwad.sdk.export.i.KsFeedAd;
import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

final class KuaishouFeedAd implements MltFeedAd {

    private KuaishouFeedAdWrapper adWrapper;
    private KsFeedAd ksAd;

    public KuaishouFeedAd(KuaishouFeedAdWrapper adWrapper, KsFeedAd ksAd) {
        this.adWrapper = adWrapper;
        this.ksAd = ksAd;
    }


    @Override
    public int getInteractionType() {
        // Always -1; the SDK ad is not consulted.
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
        // Calls getFeedView on every request; adWrapper is dereferenced unguarded, so it must be
        // set whenever ksAd is.
        return ksAd != null ? ksAd.getFeedView(adWrapper.getActivity()) : null;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adWrapper != null ? adWrapper.getAdBean() : null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        release();
    }

    protected void release() {
        // Errors from clearing the listener are swallowed so both fields are still nulled.
        try {
            if (ksAd != null) {
                ksAd.setAdInteractionListener(null);
            }
        } catch (Throwable throwable) {
        }
        ksAd = null;
        adWrapper = null;
    }
}
