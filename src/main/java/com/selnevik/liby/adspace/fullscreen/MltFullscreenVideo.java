package com.selnevik.liby.adspace.fullscreen;

import android.app.Activity;

/**
 * A loaded fullscreen video ad.
 */
public interface MltFullscreenVideo {
    void showFullScreenVideoAd(Activity activity);
}
