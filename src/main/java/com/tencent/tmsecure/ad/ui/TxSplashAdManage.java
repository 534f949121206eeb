/*
 * Fetches a single splash ad from the TMSDK ad manager on a worker thread, then builds its view on
 * the main thread through handler. Each view owns a Countdown that ties the view's events
 * together. The countdown starts when the view is attached, which also reports display and calls
 * onAdShow. It stops when the view is detached or the ad is tapped. Once ended, it makes further
 * taps on the ad do nothing. Each loadSplashAd call replaces the static splashAdListener, so only
 * the latest listener can be reached from TxWebViewActivity.
 */
package com.tencent.tmsecure.ad.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tmsecure.ad.util.AdListener;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.ImageLoader;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.AdConfig;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Splash ad from the ad manager: loadSplashAd hands the ad and its view (picture, title and a
 * "跳过 N" label) to the listener through onAdReady; the view counts SHOW_SECONDS down once on
 * screen and then calls onAdTimeOver, or onAdSkip when the label is tapped. A tap on the ad opens
 * its page in TxWebViewActivity, which calls splashAdListener.onAdSkip when left; an ad without a
 * page calls onAdClicked.
 */
public class TxSplashAdManage {

    /**
     * The label starts at "跳过 5", and the countdown ends after five one-second ticks.
     */
    private static final int SHOW_SECONDS = 5;

    /** The listener of the splash on screen (TxWebViewActivity tells it when its page is left). */
    public static AdListener splashAdListener;

    private final Context context;
    /**
     * Bound to the main looper, so the view is built and the countdown ticks run where views may
     * be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TxSplashAdManage(Context context) {
        // The application context is kept when there is one; since it is not an Activity, the page
        // intent below needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * type: the ad's task type (104 video, 103 app).
     */
    public void loadSplashAd(final String channel, final int type, final AdListener listener) {
        // Set before the init check, so it is replaced even when this load then fails.
        splashAdListener = listener;
        if (!TMSDKContext.isInitialized()) {
            listener.onLoadFail("TMSDK not initialized");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // fetchAd waits for the ad manager's answer, so it runs off the main thread.
                final StyleAdEntity adEntity = fetchAd(channel, type);
                // Null covers both an empty answer and an exception inside fetchAd.
                if (adEntity == null) {
                    listener.onLoadFail("no ad");
                    return;
                }
                // buildView creates views, so it and onAdReady are posted to the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdReady(adEntity, buildView(adEntity, listener));
                    }
                });
            }
        }).start();
    }

    private StyleAdEntity fetchAd(String channel, int type) {
        try {
            Bundle bundle = new Bundle();
            // Asks for a single ad for this channel.
            bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
            bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), channel);
            List<AdConfig> configs = new ArrayList<>();
            // Type 104 selects COIN_VIDEO_EXIT; any other value, such as 103, selects
            // COIN_DOWNLOAD_APP_AD.
            configs.add(new AdConfig(type == 104 ? AdConfig.BUSINESS.COIN_VIDEO_EXIT : AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, bundle));
            // 5000 is the wait limit handed to the ad manager.
            HashMap<AdConfig, List<StyleAdEntity>> result = ManagerProvider.getInstance().getAdManager().getMultPositionAdByList(configs, 5000);
            // Returns the first ad of the first non-empty list; with a single config, the map
            // holds at most that one entry.
            for (List<StyleAdEntity> ads : result.values()) {
                if (ads != null && !ads.isEmpty()) {
                    return ads.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private View buildView(final StyleAdEntity adEntity, final AdListener listener) {
        final FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.DKGRAY);
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.addView(picture, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The full-screen picture is preferred over the big one. With neither, the dark gray
        // background shows behind the title.
        String pictureUrl = !TextUtils.isEmpty(adEntity.mFullScreenPicUrl) ? adEntity.mFullScreenPicUrl : adEntity.mBigPicUrl;
        if (!TextUtils.isEmpty(pictureUrl)) {
            new ImageLoader().loadImage(picture, pictureUrl);
        }
        TextView title = new TextView(context);
        title.setText(adEntity.mMainTitle);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final TextView skip = new TextView(context);
        skip.setText("跳过 " + SHOW_SECONDS);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        // 8 dp converted to pixels. With density 2.0, pad is 16, so the label gets 32 px of side
        // padding and a 48 px top margin.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad, pad * 3, pad, pad);
        view.addView(skip, skipParams);

        // One countdown per view, shared by the skip tap, the ad tap and the attach listener.
        final Countdown countdown = new Countdown(skip, listener);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the countdown as skipped; once it has ended, this tap does nothing.
                countdown.end(true);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a skip or a time-out, taps on the ad are ignored.
                if (countdown.ended) {
                    return;
                }
                // The click is reported to the ad manager before any page opens.
                ManagerProvider.getInstance().getAdManager().onAdClick(adEntity);
                if (!TextUtils.isEmpty(adEntity.mJumpUrl)) {
                    // The page decides when the splash moves on.
                    countdown.stop();
                    Intent intent = new Intent(context, TxWebViewActivity.class);
                    intent.putExtra("Title", adEntity.mMainTitle);
                    intent.putExtra("Url", adEntity.mJumpUrl);
                    intent.putExtra("isSplash", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // With no page to open, the countdown is stopped, so neither onAdTimeOver nor
                    // onAdSkip follows and the listener decides what comes next.
                    countdown.stop();
                    listener.onAdClicked();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // start returns true only on the first attach, so display is reported and onAdShow
                // called at most once per view.
                if (countdown.start()) {
                    ManagerProvider.getInstance().getAdManager().onAdDisplay(adEntity);
                    AdUtils.logDebug("splash show " + adEntity.mPkgName);
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removes the pending tick. Since start refuses a second run, the countdown does
                // not resume if the view is attached again.
                countdown.stop();
            }
        });
        return view;
    }

    /**
     * A Runnable that reposts itself on handler each second until it ends.
     */
    private class Countdown implements Runnable {
        final TextView skip;
        final AdListener listener;
        /**
         * Counts down from SHOW_SECONDS.
         */
        int secondsLeft = SHOW_SECONDS;
        /**
         * started is set by the first start, and ended by end; together they keep start and end
         * from acting twice.
         */
        boolean started;
        boolean ended;

        Countdown(TextView skip, AdListener listener) {
            this.skip = skip;
            this.listener = listener;
        }

        /** True the first time only. */
        boolean start() {
            if (started || ended) {
                return false;
            }
            started = true;
            handler.postDelayed(this, 1000);
            return true;
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Trace: secondsLeft 5 becomes 4 on the first run, about 1 s after attach, and the
            // label shows "跳过 4". The fifth run reaches 0 and calls end(false), about 5 s after
            // attach.
            secondsLeft--;
            if (secondsLeft <= 0) {
                end(false);
            } else {
                skip.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }

        void end(boolean skipped) {
            // The guard means the listener gets at most one of onAdSkip and onAdTimeOver.
            if (ended) {
                return;
            }
            ended = true;
            // Removes any pending tick, so run cannot fire again after a skip.
            stop();
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }
}
