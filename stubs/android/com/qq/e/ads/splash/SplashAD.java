// Stand-in for the GDT (Tencent ad network) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAdViews;

/**
 * A placeholder splash. fetchAndShowIn puts a grey view with 广告 into the container and calls
 * onADLoaded, onADPresent and onADExposure, then onADTick each second, and onADDismissed when the
 * countdown ends or the skip view is tapped. A tap on the ad calls onADClicked.
 */
public class SplashAD {
    private final Context context;
    private final View skipContainer;
    private final String posId;
    private final SplashADListener listener;
    private FrameLayout adView;
    private TextView ownSkip;
    private int secondsLeft = StandInAdViews.SHOW_SECONDS;
    private boolean shown;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss();
                return;
            }
            if (ownSkip != null) {
                ownSkip.setText("跳过 " + secondsLeft);
            }
            if (listener != null) {
                listener.onADTick(secondsLeft * 1000L);
            }
            StandInAdViews.MAIN.postDelayed(this, 1000);
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, null, posId, listener, fetchDelay);
    }

    /** skipContainer: the app's own skip view; without it the placeholder shows one. */
    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.skipContainer = skipContainer;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAdViews.MAIN.post(new Runnable() {
            @Override
            public void run() {
                show(container);
            }
        });
    }

    private void show(ViewGroup container) {
        if (shown || container == null) {
            return;
        }
        shown = true;
        adView = new FrameLayout(context);
        StandInAdViews.dress(adView);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !dismissed) {
                    listener.onADClicked();
                }
            }
        });
        View.OnClickListener skip = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        if (skipContainer != null) {
            skipContainer.setOnClickListener(skip);
        } else {
            ownSkip = StandInAdViews.corner(adView, "跳过 " + secondsLeft, Gravity.TOP | Gravity.END);
            ownSkip.setOnClickListener(skip);
        }
        StandInAdViews.whenAttached(adView, null, new Runnable() {
            @Override
            public void run() {
                StandInAdViews.MAIN.removeCallbacks(tick);
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(secondsLeft * 1000L);
        }
        StandInAdViews.MAIN.postDelayed(tick, 1000);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        StandInAdViews.MAIN.removeCallbacks(tick);
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    public String getPosId() {
        return posId;
    }
}
