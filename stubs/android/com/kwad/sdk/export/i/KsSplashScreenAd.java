// Stand-in for the Kuaishou ad SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.kwad.sdk.export.i;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAdViews;

/**
 * A placeholder splash: a grey view with 广告 and a "跳过 N" countdown. Once on screen it calls
 * onAdShowStart, then onAdShowEnd when the countdown ends, or onSkippedAd when the skip label is
 * tapped. A tap on the ad calls onAdClicked.
 */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    KsSplashScreenAd() {
    }

    /**
     * This stub always shows a grey placeholder with a fixed SHOW_SECONDS countdown and never
     * calls onAdShowError, while the SDK shows a loaded ad and reports display failures through
     * that callback.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final FrameLayout view = StandInAdViews.adView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView skip = StandInAdViews.corner(view, "跳过 " + StandInAdViews.SHOW_SECONDS, Gravity.TOP | Gravity.END);
        final Countdown countdown = new Countdown(skip, listener);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !countdown.ended) {
                    listener.onAdClicked();
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdown.end(true);
            }
        });
        StandInAdViews.whenAttached(view, new Runnable() {
            @Override
            public void run() {
                countdown.start();
            }
        }, new Runnable() {
            @Override
            public void run() {
                StandInAdViews.MAIN.removeCallbacks(countdown);
            }
        });
        return view;
    }

    private static final class Countdown implements Runnable {
        final TextView skip;
        final SplashScreenAdInteractionListener listener;
        int secondsLeft = StandInAdViews.SHOW_SECONDS;
        boolean started;
        boolean ended;

        Countdown(TextView skip, SplashScreenAdInteractionListener listener) {
            this.skip = skip;
            this.listener = listener;
        }

        void start() {
            if (started || ended) {
                return;
            }
            started = true;
            if (listener != null) {
                listener.onAdShowStart();
            }
            StandInAdViews.MAIN.postDelayed(this, 1000);
        }

        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                end(false);
            } else {
                skip.setText("跳过 " + secondsLeft);
                StandInAdViews.MAIN.postDelayed(this, 1000);
            }
        }

        void end(boolean skipped) {
            if (ended) {
                return;
            }
            ended = true;
            StandInAdViews.MAIN.removeCallbacks(this);
            if (listener != null) {
                if (skipped) {
                    listener.onSkippedAd();
                } else {
                    listener.onAdShowEnd();
                }
            }
        }
    }
}
