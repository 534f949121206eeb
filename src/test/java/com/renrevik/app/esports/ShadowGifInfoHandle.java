package com.renrevik.app.esports;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes in its native library, which exists for Android only; on the test
 * JVM its handle loads nothing and reports a small two-frame GIF, so GifImageView and GifDrawable
 * work as views (the detail screens' like and collect animations; set in robolectric.properties so all tests share one sandbox and one stand-in server).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** A GIF from the resources: left open (closing it here needs java.io's private fields). */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return 32;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return 32;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return 2;
    }

    @Implementation
    protected static int getDuration(long ptr) {
        return 600;
    }
}
