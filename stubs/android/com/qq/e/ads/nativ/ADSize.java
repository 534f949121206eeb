// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.nativ;

/** Size of an express ad, in dp; FULL_WIDTH and AUTO_HEIGHT let the view choose. */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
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
