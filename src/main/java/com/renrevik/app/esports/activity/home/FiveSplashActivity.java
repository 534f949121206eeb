/*
 * Shows the launch screen, then opens the guide page on a first run or the main page otherwise.
 * onCreate reads the splash config held by the application, and startSplash takes one of two
 * paths: a splash ad when the config asks for one, or a local image with a skip button. A
 * five-second SkipTimer backs both paths. Each exit (a tap, an ad callback, the timer ending, or a
 * resume after the screen was stopped) passes through skipSplash and navigateNext. On a first run
 * for certain channels, these show a privacy dialog instead of navigating, and the first-run flag
 * is kept in the "first" shared preferences.
 */
package com.renrevik.app.esports.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.PrivacyDialog;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.BitmapUtils;
import com.renrevik.app.esports.util.Navigator;
import com.tencent.tmsecure.ad.ui.TxSplashAdManage;
import com.tencent.tmsecure.ad.util.AdListener;
import com.tmsdk.module.ad.StyleAdEntity;

import java.lang.ref.WeakReference;

public class FiveSplashActivity extends Activity {

    /**
     * Set once an ad view is attached. After that the timer no longer navigates on its own, and
     * onDestroy clears the container.
     */
    public   boolean adShown   =  false;
    ImageView mIvAd;
    TextView  mTvJump;
    SkipTimer skipTimer;
    private FrameLayout adContainer;
    private TxSplashAdManage adManager;
    /**
     * Set in onStop, so that returning to this screen skips straight on instead of replaying the
     * splash.
     */
    private boolean           stopped;
    /**
     * Set when the privacy dialog is shown, which keeps onResume from navigating past the dialog.
     */
    private boolean          dialogShown;
    LinearLayout mllBottom;

    private SplashInfo splashInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Undone by the unregister call in onDestroy.
        SkinManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_five);

        // Fills mIvAd, mTvJump and mllBottom; startSplash uses them, so it must run after this
        // line.
        ButterKnife.bind(this);

        adContainer = findViewById(R.id.ad_container);
        adManager = new TxSplashAdManage(BaseApplication.getContext());

        // May be null; each later read of splashInfo checks for that first.
        splashInfo = BaseApplication.getSplashInfo();
        startSplash();

    }

    private void showSplashImage() {
        // A global switch can hide the image; the skip button set up in startSplash stays visible.
        if(BaseApplication.isSplashImageHidden())return;
        if (splashInfo != null && !TextUtils.isEmpty(splashInfo.imgPath)) {
            Bitmap bitmap = BitmapUtils.loadBitmap(splashInfo.imgPath);
            mIvAd.setImageBitmap(bitmap);
            mIvAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image leaves the splash the same way the skip button does, then
                    // opens the target given by skiptype and skipcontent.
                    skipSplash();
                    Navigator.openByType(FiveSplashActivity.this, splashInfo.skiptype, splashInfo.skipcontent);
                }
            });
        }
    }

    private void startSplash() {
        SharedPreferences sharedPreferences = getSharedPreferences("first", MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first run until openNextPage writes
        // false.
        boolean isFirst = sharedPreferences.getBoolean("qddfirst_comming", true);
        boolean showPrivacyDialog = showPrivacyDialog(isFirst);
        // While the dialog is up, no timer starts, and the dialog's callbacks decide where to go.
        if (showPrivacyDialog) {
            return;
        }
        // Runs 5000 ms with 1000 ms ticks; restart resets the visible counter to 5.
        skipTimer = new SkipTimer(this,5000,1000);
        skipTimer.restart();
        // The ad path needs advertType 1 and examineStatus 0; any other value, or no config at
        // all, takes the local-image path.
        if (splashInfo != null && splashInfo.advertType == 1 && splashInfo.examineStatus == 0) {
            loadAd();
        } else {
            mTvJump.setVisibility(View.VISIBLE);
            mTvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipSplash();
                }
            });
            showSplashImage();
        }
    }
    @Override
    protected void onResume() {
        // A stop followed by a resume means the user left during the splash; with no dialog
        // showing, this goes straight to the next page.
        if (stopped && !dialogShown) {
            skipSplash();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The container is cleared only if an ad view was added to it.
        if (adContainer != null && adShown) {
            adContainer.removeAllViews();
        }
        // Cancelled here so that onFinish cannot fire after the activity is gone.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        SkinManager.getInstance().unregister(this);
    }

    private void loadAd() {
        // A show type of 1 hides the bottom bar, leaving its space to the ad.
        if (splashInfo != null && splashInfo.advertScreenShowType == 1) {
            mllBottom.setVisibility(View.GONE);
        }
        // Each callback moves to the UI thread through runOnUiThread before touching views. Every
        // outcome except onAdReady and onAdShow leaves the splash.
        adManager.loadSplashAd("esports", 103, new AdListener() {
            @Override
            public void onAdReady(StyleAdEntity styleAdEntity, View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the local image and sets adShown so the timer will not navigate;
                        // from then on, the ad's own callbacks end the splash.
                        mIvAd.setVisibility(View.GONE);
                        adShown = true;
                        // Clearing first means a repeated onAdReady replaces the view rather than
                        // stacking a second one.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }
                });
            }

            @Override
            public void onAdClicked() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        skipSplash();
                    }
                });

            }

            @Override
            public void onAdSkip() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        skipSplash();
                    }
                });
            }

            @Override
            public void onAdTimeOver() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        skipSplash();
                    }
                });
            }

            @Override
            public void onAdLoad() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        skipSplash();
                    }
                });
            }

            @Override
            public void onLoadFail(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        skipSplash();
                    }
                });
            }

            @Override
            public void onAdShow() {
            }
        });
    }

    /**
     * The common exit path; the timer is cancelled first so it cannot start a second navigation.
     */
    private void skipSplash() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        navigateNext();
    }

    public void navigateNext() {
        // Re-reads the flag and checks for the dialog again, so every exit path, not only
        // startSplash, stops at the privacy dialog on a first run.
        SharedPreferences sharedPreferences = getSharedPreferences("first", MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("qddfirst_comming", true);
        boolean showPrivacyDialog = showPrivacyDialog(isFirst);
        if (showPrivacyDialog) {
            return;
        }
        openNextPage(isFirst);
    }

    private void openNextPage(boolean isFirst) {
        // On a first run, the flag is set to false before the guide opens, so later launches go to
        // MainActivity; finish takes the splash off the back stack either way.
        if (isFirst) {
            SharedPreferences sharedPreferences = getSharedPreferences("first", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("qddfirst_comming", false).apply();
            //进入引导页
            startActivity(new Intent(this, GuidePageActivity.class));
        } else {
            //直接进入主页
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    private boolean showPrivacyDialog(boolean isFirst) {
        String channel = AppUtils.getChannel();
        // The dialog shows only on a first run when the channel is exactly one of these two names;
        // an empty or different channel skips it.
        if (isFirst && !TextUtils.isEmpty(channel) && (channel.equals("tencent") || channel.equals("ali"))) {
            //渠道包隐私协议弹窗
            dialogShown = true;
            new PrivacyDialog(this, new DefaultListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    // onOpen closes the splash without opening another page.
                    finish();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    //navigate next
                    openNextPage(isFirst);
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Holds the activity through a weak reference, so a pending countdown does not keep a
     * destroyed activity reachable.
     */
    public static class SkipTimer extends CountDownTimer {

        /**
         * Drives the label separately from millisUntilFinished: each tick shows the value, then
         * decrements it.
         */
        public int secondsLeft;
        private WeakReference<FiveSplashActivity> activityRef;
        public SkipTimer(FiveSplashActivity activity,long millisInFuture, long countDownInterval){
            super(millisInFuture,countDownInterval);
            activityRef=new WeakReference<>(activity);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if (activityRef.get() != null) {
                // After restart, the first tick shows "跳过5", the next "跳过4", and so on down.
                activityRef.get().mTvJump.setText("跳过" + secondsLeft);
            }
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            // Navigates only when no ad was attached; once adShown is set, the ad's callbacks
            // decide when to leave.
            if (activityRef.get() != null && !activityRef.get().adShown) {
                activityRef.get().skipSplash();
            }
        }

        public void restart() {
            secondsLeft = 5;
            // Cancelling before start means restart always begins a fresh 5000 ms countdown, even
            // on a running timer.
            cancel();
            start();
        }
    }
}
