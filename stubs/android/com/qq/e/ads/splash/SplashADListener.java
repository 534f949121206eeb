// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Events of a splash ad. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    /** Milliseconds left. */
    void onADTick(long millisUntilFinished);

    void onADExposure();

    /** The ad is loaded; it stays valid until the given time (ms since the epoch). */
    void onADLoaded(long expireTimestamp);
}
