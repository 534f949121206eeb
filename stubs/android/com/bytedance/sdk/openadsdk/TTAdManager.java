// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Makes {@link TTAdNative} loaders. */
public class TTAdManager {

    TTAdManager() {
    }

    /** A loader whose ads are drawn with this context (pass an Activity). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
