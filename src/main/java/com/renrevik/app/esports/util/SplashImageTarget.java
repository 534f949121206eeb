package com.renrevik.app.esports.util;

import android.graphics.Bitmap;

import com.renrevik.app.esports.bean.SplashInfo;

/**
 * Glide target that saves the loaded splash image. The UpdateChecker argument is not kept.
 */
class SplashImageTarget extends com.bumptech.glide.request.i.f<Bitmap> {

    final SplashInfo finalAdvertResp;

    final String imageUrl;

    SplashImageTarget(UpdateChecker updateChecker, SplashInfo splashInfo, String str) {
        this.finalAdvertResp = splashInfo;
        this.imageUrl = str;
    }


    /**
     * The file write runs on a new thread, off Glide's callback thread.
     */
    @Override
    public void a(Bitmap loadedImage, com.bumptech.glide.request.j.b_2<? super Bitmap> transition) {
        new SplashImageSaveThread(this, loadedImage).start();
    }
}
