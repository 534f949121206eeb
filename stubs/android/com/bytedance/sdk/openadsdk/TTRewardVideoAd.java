// Stand-in for the Pangle (ByteDance open ad) SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAdViews;

/**
 * A placeholder reward video: a full-screen dialog with 广告, a countdown and a "关闭" label.
 * Shown, it calls onAdShow; when the countdown ends, onVideoComplete and onRewardVerify(true,
 * amount, name) with the amount and name of the AdSlot, then closes by itself a second later
 * (onAdClose). Closing before the end calls onSkippedVideo and onAdClose, with no reward.
 * A tap on the ad calls onAdVideoBarClick.
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTRewardVideoAd(AdSlot adSlot) {
        this.rewardAmount = adSlot != null ? adSlot.getRewardAmount() : 0;
        this.rewardName = adSlot != null ? adSlot.getRewardName() : null;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Kept; never called, as the placeholder downloads nothing. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** Shows the ad once; a second call does nothing. */
    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        new Playback(activity).start();
    }

    private final class Playback {
        final Dialog dialog;
        final TextView countdown;
        int secondsLeft = StandInAdViews.SHOW_SECONDS;
        boolean complete;
        boolean closed;

        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                secondsLeft--;
                if (secondsLeft > 0) {
                    countdown.setText(String.valueOf(secondsLeft));
                    StandInAdViews.MAIN.postDelayed(this, 1000);
                    return;
                }
                complete = true;
                countdown.setText("奖励已发放");
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, rewardAmount, rewardName);
                }
                StandInAdViews.MAIN.postDelayed(closeLater, 1000);
            }
        };

        final Runnable closeLater = new Runnable() {
            @Override
            public void run() {
                close();
            }
        };

        Playback(Activity activity) {
            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout frame = StandInAdViews.adView(activity);
            countdown = StandInAdViews.corner(frame, String.valueOf(secondsLeft), Gravity.TOP | Gravity.START);
            TextView closeView = StandInAdViews.corner(frame, "关闭", Gravity.TOP | Gravity.END);
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !closed) {
                        listener.onAdVideoBarClick();
                    }
                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            dialog.setContentView(frame);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    close();
                }
            });
        }

        void start() {
            dialog.show();
            StandInAdViews.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !closed) {
                        listener.onAdShow();
                    }
                }
            });
            StandInAdViews.MAIN.postDelayed(tick, 1000);
        }

        void close() {
            if (closed) {
                return;
            }
            closed = true;
            StandInAdViews.MAIN.removeCallbacks(tick);
            StandInAdViews.MAIN.removeCallbacks(closeLater);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                if (!complete) {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        }
    }
}
