// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Video events of a video express ad. The placeholder is a picture ad, so it never calls it. */
public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView view);

    void onVideoLoading(NativeExpressADView view);

    void onVideoCached(NativeExpressADView view);

    void onVideoReady(NativeExpressADView view, long duration);

    void onVideoStart(NativeExpressADView view);

    void onVideoPause(NativeExpressADView view);

    void onVideoComplete(NativeExpressADView view);

    void onVideoError(NativeExpressADView view, AdError error);

    void onVideoPageOpen(NativeExpressADView view);

    void onVideoPageClose(NativeExpressADView view);
}
