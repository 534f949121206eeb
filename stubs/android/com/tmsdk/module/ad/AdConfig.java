// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.ad;

import android.os.Bundle;

/** One ad position asked of {@link AdManager#getMultPositionAdByList}: a business and its parameters. */
public class AdConfig {

    /** Keys of the parameter bundle (used by their name()). */
    public enum AD_KEY {
        /** int: how many ads are wanted. */
        AD_NUM,
        /** String: the channel number. */
        AD_CHANNEL_NO
    }

    /** The ad positions this app asks for. */
    public enum BUSINESS {
        /** Video ad of the "watch and earn coins" task. */
        COIN_VIDEO_EXIT,
        /** App-install ad of the "download and earn coins" task. */
        COIN_DOWNLOAD_APP_AD
    }

    private final BUSINESS business;
    private final Bundle params;

    public AdConfig(BUSINESS business, Bundle params) {
        this.business = business;
        this.params = params != null ? params : new Bundle();
    }

    public BUSINESS getBusiness() {
        return business;
    }

    public Bundle getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "AdConfig{" + business + ", " + params + "}";
    }
}
