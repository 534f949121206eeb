// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** Constants of the SDK (the values are the stand-in's own, except INTERACTION_TYPE_DOWNLOAD = 4, which the app tests literally). */
public interface TTAdConstant {
    /** The ad opens a page in a browser. */
    int INTERACTION_TYPE_BROWSER = 2;
    /** The ad downloads an app. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;

    int NETWORK_STATE_MOBILE = 1;
    int NETWORK_STATE_2G = 2;
    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_4G = 5;
}
