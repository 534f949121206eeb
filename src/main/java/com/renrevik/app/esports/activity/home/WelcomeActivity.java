/*
 * Shows a welcome screen with a five-second countdown, whose ticks reveal the ad image and skip
 * label. When the countdown ends or skip is tapped, the screen moves on. The same "first" flag
 * used by the splash screen decides whether a privacy dialog appears and whether the guide page or
 * main page opens. onStop finishes the activity, so this screen closes once another page covers
 * it.
 */
package com.renrevik.app.esports.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.PrivacyDialog;
import com.renrevik.app.esports.util.AppUtils;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends Activity {

    /**
     * Assigned by WelcomeActivity_ViewBinding, which also routes clicks on both views to
     * onViewClicked.
     */
    ImageView mIvAd;
    TextView mTvJump;

    /**
     * Left null when the privacy dialog is shown, so every use of it null-checks.
     */
    WelcomeSkipTimer countdown;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initView();
        startCountdown();
    }

    /**
     * Empty; initView only calls it.
     */
    private void prepareLayout() {
    }

    private void initView() {
        prepareLayout();
    }

    private void startCountdown() {
        SharedPreferences preferences = getSharedPreferences("first", 0);
        final boolean isFirst = preferences.getBoolean("qddfirst_comming", true);

        // 合规弹窗
        if (showChannelDialogIfNeeded(isFirst)) return;

        // The timer starts only when no dialog was shown.
        countdown = new WelcomeSkipTimer(this, 5000L, 1000L);
        countdown.restart();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the ad image do nothing.
            case R.id.iv_ad:
                break;
            case R.id.tv_jump:
                if (countdown != null) {
                    countdown.cancel();
                }
                navigateNext();
                break;
        }
    }

    /**
     * Reached from the timer's onFinish or the skip label, and checks for the dialog again before
     * opening a page.
     */
    public void navigateNext() {
        SharedPreferences preferences = getSharedPreferences("first", 0);
        final boolean isFirst = preferences.getBoolean("qddfirst_comming", true);
        //弹窗
        if (showChannelDialogIfNeeded(isFirst)) return;
        openGuideOrMain(isFirst);
    }

    /**
     * This method starts the next page without finishing; the activity is closed by onStop once
     * the new page covers it.
     */
    private void openGuideOrMain(final boolean isFirst) {
        if (isFirst) {
            getSharedPreferences("first", 0).edit().putBoolean("qddfirst_comming", false).apply();
            startActivity(new Intent(this, GuidePageActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private boolean showChannelDialogIfNeeded(final boolean isFirst) {
        String channelStr = AppUtils.getChannel();
        // The dialog appears only on a first launch from the tencent channel. Returning true stops
        // the caller.
        if (isFirst && channelStr.equals("tencent")) {
            new PrivacyDialog(this, new DefaultListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    // onOpen closes the welcome screen without opening another page.
                    finish();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    // onReset opens the guide or main page; the onStop finish then closes this
                    // screen.
                    openGuideOrMain(isFirst);
                }
            });
            return true;
        }
        return false;
    }

    // 跳过按钮倒计时
    public static class WelcomeSkipTimer extends CountDownTimer {
        /**
         * A weak reference, so the timer does not hold the activity alive.
         */
        private WeakReference<WelcomeActivity> activityRef;
        public int secondsLeft;

        public WelcomeSkipTimer(WelcomeActivity act, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            WelcomeActivity act = activityRef.get();

            if (act != null) {
                act.mTvJump.setText("跳过" + secondsLeft);
                // Every tick sets both views visible, so they show from the first tick onward.
                act.mIvAd.setVisibility(View.VISIBLE);
                act.mTvJump.setVisibility(View.VISIBLE);
            }
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            WelcomeActivity act = activityRef.get();
            if (act != null) {
                // onFinish navigates unconditionally whenever the activity is still reachable.
                act.navigateNext();
            }
        }

        public void restart() {
            // Resets the count before restarting, so the label starts again at 5.
            secondsLeft = 5;
            cancel();
            start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop means that leaving this screen for any reason closes it; onDestroy
        // then cancels the timer.
        finish();
    }
}
