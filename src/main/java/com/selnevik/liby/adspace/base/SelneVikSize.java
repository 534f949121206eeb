/*
 * Immutable width and height asked of an ad; SplashAd ignores any value that is not positive.
 */
package com.selnevik.liby.adspace.base;

/**
 * Size asked of an ad, in px.
 */
public class SelneVikSize {
    private final int width;
    private final int height;

    public SelneVikSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
