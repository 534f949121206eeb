// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAdViews;

/**
 * A placeholder splash: a grey view with 广告 and a "跳过 N" countdown. Once on screen it calls
 * onAdShow, then onAdTimeOver when the countdown ends, or onAdSkip when the skip label is tapped.
 * A tap on the ad calls onAdClicked.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final FrameLayout view;
    private final TextView skipView;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private int secondsLeft = StandInAdViews.SHOW_SECONDS;
    private boolean started;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                end(false);
            } else {
                skipView.setText("跳过 " + secondsLeft);
                StandInAdViews.MAIN.postDelayed(this, 1000);
            }
        }
    };

    TTSplashAd(Context context) {
        view = StandInAdViews.adView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        skipView = StandInAdViews.corner(view, "跳过 " + secondsLeft, Gravity.TOP | Gravity.END);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        StandInAdViews.whenAttached(view, new Runnable() {
            @Override
            public void run() {
                start();
            }
        }, new Runnable() {
            @Override
            public void run() {
                StandInAdViews.MAIN.removeCallbacks(tick);
            }
        });
    }

    private void start() {
        if (started || ended) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.onAdShow(view, getInteractionType());
        }
        StandInAdViews.MAIN.postDelayed(tick, 1000);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        StandInAdViews.MAIN.removeCallbacks(tick);
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder opens a page; it is never a download ad. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** Kept; never called, as the placeholder downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
