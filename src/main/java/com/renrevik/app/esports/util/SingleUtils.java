package com.renrevik.app.esports.util;

import android.app.Activity;

/**
 * Checks used by single pages before they touch their views.
 */
public class SingleUtils {

    /**
     * True for a null activity, or one that is finishing or destroyed (the same test as
     * CommonUtils.isActivityDestroyed).
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return CommonUtils.isActivityDestroyed(activity);
    }
}
