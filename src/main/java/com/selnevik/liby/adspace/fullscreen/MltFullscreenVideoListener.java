package com.selnevik.liby.adspace.fullscreen;

import com.selnevik.liby.adspace.base.MltAdListener;

/**
 * Events of a fullscreen video ad. onOriginalError carries the platform's own error.
 */
public interface MltFullscreenVideoListener extends MltAdListener {
    void onOriginalError(int code, String message);

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoCached();

    void onFullScreenVideoAdLoad(MltFullscreenVideo fullscreenVideo);
}
