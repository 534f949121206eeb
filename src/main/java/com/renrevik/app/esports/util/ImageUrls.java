/*
 * Appends a width resize query to an image URL: appendResize("a.png", 300) gives
 * "a.png?x-oss-process=image/resize,w_300".
 */
package com.renrevik.app.esports.util;

public class ImageUrls {

    private static String resizeSuffix = "?x-oss-process=image/resize,";

    public static String appendResize(String src, int width) {
        return src + resizeSuffix + "w_" + width;
    }
}
