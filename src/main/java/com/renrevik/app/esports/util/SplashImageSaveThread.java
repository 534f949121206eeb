/*
 * Saves a loaded splash image to a file off the calling thread, then records the saved path in the
 * target's splash info and stores that info in the application again.
 */
package com.renrevik.app.esports.util;

import android.graphics.Bitmap;

import com.renrevik.app.esports.base.BaseApplication;

class SplashImageSaveThread extends Thread {

    final SplashImageTarget target;

    final Bitmap loadedImage;

    SplashImageSaveThread(SplashImageTarget splashImageTarget, Bitmap bitmap) {
        this.target = splashImageTarget;
        this.loadedImage = bitmap;
    }


    @Override
    public void run() {

        target.finalAdvertResp.imgPath = BitmapUtils.saveToFile(loadedImage, target.imageUrl);
        BaseApplication.setSplashInfo(target.finalAdvertResp);
    }
}
