/*
 * Glide bitmap target for the splash advert image. When the bitmap is ready it starts a save
 * thread that carries the splash info and the resized URL given at construction.
 */
package com.renrevik.app.esports.util;

import android.graphics.Bitmap;

import com.renrevik.app.esports.bean.SplashInfo;

class SplashImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final SplashInfo finalAdvertResp;

    final String imageUrl;

    SplashImageTarget(UpdateChecker updateChecker, SplashInfo splashInfo, String str) {
        this.finalAdvertResp = splashInfo;
        this.imageUrl = str;
    }


    @Override
    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        new SplashImageSaveThread(this, loadedImage).start();
    }
}
