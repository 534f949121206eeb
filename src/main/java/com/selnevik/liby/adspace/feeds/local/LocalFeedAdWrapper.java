/*
 * Wraps a view the app built itself as a feed ad. loadAd reports it loaded at once, with no
 * request and no error path.
 */
package com.selnevik.liby.adspace.feeds.local;

import android.view.View;

import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.config.adconfigs.AdConfigItem;

/**
 * The app's own feed ad: a view it made itself.
 */
public class LocalFeedAdWrapper {
    private final AdConfigItem.AdBean2 adBean;
    private final View view;

    public LocalFeedAdWrapper(AdConfigItem.AdBean2 adBean, View view) {
        this.adBean = adBean;
        this.view = view;
    }

    public AdConfigItem.AdBean2 getAdBean() {
        return adBean;
    }

    public View getView() {
        return view;
    }

    /**
     * The listener is called before loadAd returns, so the caller must be ready to receive the ad
     * inside this call.
     */
    public void loadAd(MltFeedAdListener listener) {
        listener.onFeedAdLoad(new LocalFeedAd(this));
    }
}
