package com.selnevik.liby.adspace.feeds;

import android.view.View;

/**
 * A loaded feed ad of one platform.
 */
public interface MltFeedAd {
    /** The platform's interaction type, or -1 when it has none. */
    int getInteractionType();

    void onStop();

    void onStart();

    /** The view to put in the feed. */
    View getAdView();
}
