package com.renrevik.app.esports.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a screen: see-through over the page's own header, and dark or light icons.
 */
public class StatusBarUtils {

    /**
     * Lets the page draw under a fully transparent status bar (Android 5 and later; a translucent
     * bar on 4.4). The page's top view is expected to leave room for the bar itself.
     */
    public static void setTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The same as setTranslucent. */
    public static void setStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** The same as setTranslucent. */
    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /** The same as setTranslucent. */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity);
    }

    /** The same as setTranslucent. */
    public static void setTransparentStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    /**
     * Dark status-bar icons on a light page (lightMode true), light icons otherwise. Android 6 and
     * later; earlier versions keep their icons.
     */
    public static void setLightMode(Activity activity, boolean lightMode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** The same as setLightMode. */
    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        setLightMode(activity, lightMode);
    }
}
