package com.prironor.photopicker.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers of the photo picker.
 */
public class ScreenUtils {

    /**
     * Width of the display in pixels, as the resources report it for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
