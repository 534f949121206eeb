/*
 * Receives the load, render, interaction and video callbacks for one native express ad request and
 * forwards them to an MltFeedAdListener. A non-empty load keeps the first view, attaches this
 * object as media listener for video ads, starts rendering and builds a GdtFeedAd. Only
 * onRenderSuccess hands that ad on, so the sequence is load, render, then delivery. Empty loads,
 * render failures and no-ad errors go to onError.
 */
package com.selnevik.liby.adspace.feeds.gdt;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

public class GdtFeedAdListener implements NativeExpressAD.NativeExpressADListener, NativeExpressMediaListener {

    private final GdtFeedAdWrapper adWrapper;
    private final MltFeedAdListener listener;
    /**
     * Package-private; set in onADLoaded and destroyed in onADClosed.
     */
    NativeExpressADView adView;
    /**
     * Stays null until onADLoaded completes; onRenderSuccess passes on whatever it holds at that
     * moment.
     */
    private GdtFeedAd feedAd;

    public GdtFeedAdListener(GdtFeedAdWrapper adWrapper, MltFeedAdListener listener) {
        this.adWrapper = adWrapper;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        try {
            // A null or empty list is reported as error -1 with its MltErrorCode message, and no
            // view is kept.
            if (list == null || list.size() <= 0) {
                LogUtils.d("mlttag", "gdt feeds onADLoaded : no ads");
                listener.onError(-1, MltErrorCode.getMessage(-1));
                return;
            }

            // Only the first view is used; any others in the list are ignored.
            adView = list.get(0);
            // pattern type 2 is a video ad
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(GdtFeedAdListener.this);
            }
            adView.render();

            feedAd = new GdtFeedAd(adWrapper, adView);

        } catch (Exception e) {
            LogUtils.d("mlttag", "gdt feeds onADLoaded e : " + e.getMessage());
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        LogUtils.d("mlttag", "gdt feeds onRenderFail");
        listener.onError(10012, "100110:10012");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        listener.onFeedAdLoad(feedAd);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        listener.onAdExposure();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        listener.onAdClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        listener.onAdClosed();
        if (adView != null) {
            // Destroys the view stored at load time, which is not necessarily the view passed in.
            adView.destroy();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {

    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.d("mlttag", "gdt feeds error : " + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
        if (this.listener != null) {
            // The message is the error code prefixed with "100110:", the same form onRenderFail
            // sends.
            this.listener.onError(adError.getErrorCode(), "100110:" + adError.getErrorCode());
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {

    }

    @Override
    public void onVideoCached(NativeExpressADView view) {

    }

    @Override
    public void onVideoReady(NativeExpressADView view, long video) {

    }

    @Override
    public void onVideoStart(NativeExpressADView view) {

    }

    @Override
    public void onVideoPause(NativeExpressADView view) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {

    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {

    }
}
