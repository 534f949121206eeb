/*
 * Runs the launch screen. It chooses between a splash ad from one of two SDKs and a locally stored
 * image with a five-second skip countdown, then moves on to the guide page or the main page. The
 * ad, timer and click callbacks all leave through cancelAndNavigate, which stops the countdown
 * before navigateAfterSplash runs. The "first" SharedPreferences entry "qddfirst_comming" decides
 * two things: whether a privacy dialog is shown (first launch on the tencent channel) and which
 * page opens next. The flags stopped, dialogShown, adDismissed and adShown link the lifecycle
 * callbacks to the ad callbacks.
 */
package com.renrevik.app.esports.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.splash.MltSplashAdLoader;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.constants.GlobalConstant;
import com.renrevik.app.esports.constants.TTAdManagerHolder;
import com.renrevik.app.esports.dialog.PrivacyDialog;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.BitmapUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;

import java.lang.ref.WeakReference;

public class SplashActivity extends Activity {

    /**
     * Splash settings taken from BaseApplication. When null, startSplashFlow takes the local-image
     * branch, which then shows no image but still runs the countdown.
     */
    private SplashInfo splashInfo;
    /**
     * These three view fields are package-visible because SplashActivity_ViewBinding assigns them
     * during ButterKnife.bind.
     */
    LinearLayout mllBottom;
    ImageView mIvAd;
    TextView mTvJump;

    /**
     * Set when the privacy dialog is shown, so that onResume does not navigate past the dialog
     * after the app returns from the background.
     */
    private boolean dialogShown;

    // 跳过按钮倒计时
    public static class SplashSkipTimer extends CountDownTimer {
        /**
         * A weak reference, so the timer does not hold the activity; when the activity has been
         * collected, the callbacks do nothing.
         */
        private WeakReference<SplashActivity> activityRef;
        /**
         * The number shown on the skip label. restart sets it to 5, and each tick shows it and
         * then decrements it, so the label reads 5, then 4, and so on.
         */
        public int secondsLeft;

        public SplashSkipTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SplashActivity act = activityRef.get();
            if (act != null) {
                act.mTvJump.setText("跳过" + secondsLeft);
            }
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            SplashActivity act = activityRef.get();
            // Navigates only if no TT ad was placed. Once adShown is true, the ad's skip and
            // time-over callbacks handle navigation instead.
            if (act != null && !act.adShown) {
                act.cancelAndNavigate();
            }
        }

        /**
         * Resets the count before cancel and start, so calling it again begins the countdown from
         * 5 rather than continuing.
         */
        public void restart() {
            secondsLeft = 5;
            cancel();
            start();
        }
    }

    /**
     * Created only by showJumpCountdown. On the ad path it stays null unless the MLT load fails,
     * so every use of it null-checks.
     */
    SplashSkipTimer skipTimer;

    //穿山甲开屏广告加载超时时间，单位ms
    private static final int AD_TIME_OUT = 3000;
    /**
     * Set in onStop and read in onResume, to tell a return from the background apart from the
     * first resume after onCreate.
     */
    private boolean stopped;
    private TTAdNative adNative;
    /**
     * Set when the MLT ad is clicked or closed. When the user comes back, onResume sees it and
     * navigates on.
     */
    boolean adDismissed = false;
    private String adCodeId = "YOUR_SPLASH_CODE_ID";
    private FrameLayout splashContainer;
    /**
     * Left false, so loadTTSplashAd builds the non-express ad slot.
     */
    private boolean useExpressView = false;

    /**
     * Set once a TT splash ad has loaded. It stops the timer from navigating and lets onDestroy
     * clear the ad container.
     */
    public boolean adShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkinManager.getInstance().register(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must run before startSplashFlow, because every branch of the flow touches
        // mllBottom, mIvAd or mTvJump.
        ButterKnife.bind(this);
        splashContainer = (FrameLayout)
                findViewById(R.id.splash_container);

        // Created up front but used only by loadTTSplashAd.
        adNative = TTAdManagerHolder.get().createAdNative(this);


        splashInfo = BaseApplication.getSplashInfo();

        startSplashFlow();


    }

    private void showLocalSplashImage() {
        // With no config or an empty path, nothing is drawn; the countdown started just before
        // still moves the user on after five seconds.
        if (splashInfo != null && !TextUtils.isEmpty(splashInfo.imgPath)) {
            Bitmap bitmap = BitmapUtils.loadBitmap(splashInfo.imgPath);
            mIvAd.setImageBitmap(bitmap);
            mIvAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves on to the guide or main page first, then passes skiptype and
                    // skipcontent to Navigator.openByType.
                    cancelAndNavigate();
                    Navigator.openByType(SplashActivity.this, splashInfo.skiptype, splashInfo.skipcontent);
                }
            });
        }
    }

    private void startSplashFlow() {
        // Mode 0 is MODE_PRIVATE. The default of true makes a fresh install count as a first
        // launch.
        SharedPreferences preferences = getSharedPreferences("first", 0);
        final boolean isFirst = preferences.getBoolean("qddfirst_comming", true);

        // 合规弹窗
        if (showChannelDialogIfNeeded(isFirst)) return;

        // With IS_MLT set, advertType is forced to 1, so whenever examineStatus is 0 the MLT SDK
        // is used.
        if (GlobalConstant.IS_MLT) {
            if (splashInfo != null) {
                splashInfo.advertType = 1;
            }
        }


        // An ad is loaded only when advertType is 1 and examineStatus is 0. Any other combination,
        // or a null splashInfo, falls back to the countdown and the local image.
        if (splashInfo != null && splashInfo.advertType == 1 && splashInfo.examineStatus == 0) {
            if (GlobalConstant.IS_MLT) {
                loadMltSplashAd();
            } else {
                loadTTSplashAd();
            }
        } else {
            showJumpCountdown();
            showLocalSplashImage();
        }
    }

    private void showJumpCountdown() {
        // 5000 ms in total with a tick every 1000 ms; restart then sets the count and starts it.
        skipTimer = new SplashSkipTimer(this, 5000L, 1000L);
        skipTimer.restart();
        mTvJump.setVisibility(View.VISIBLE);
        mTvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndNavigate();
            }
        });
    }

    /**
     * 从后台返回（未弹合规弹窗）或广告已关闭/被点击时，直接进入下一页
     */
    @Override
    protected void onResume() {
        // The first onResume after onCreate finds both flags false and does nothing. Later resumes
        // navigate when returning from the background without a dialog, or when an ad was clicked
        // or closed.
        if (stopped && !dialogShown) {
            cancelAndNavigate();
        } else if (adDismissed) {
            cancelAndNavigate();
        }

        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the screen left the foreground, so the next onResume can move on.
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are removed from the container only when a TT ad was placed in it.
        if (splashContainer != null && adShown) {
            splashContainer.removeAllViews();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        SkinManager.getInstance().unregister(this);
    }

    private void loadMltSplashAd() {
        // Hides the bottom bar while the MLT ad loads; onError shows it again.
        mllBottom.setVisibility(View.GONE);
        SelneVikListener mltListener = new SelneVikListener() {
            @Override
            public void onLoaded(MltNativeAd selneVik) {
                mIvAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClicked() {
                // A click records the flag without navigating. Navigation then happens in onResume
                // when the user returns, and a later onAdClosed skips its own navigation.
                adDismissed = true;
            }

            @Override
            public void onAdClosed() {
                // Guards against navigating twice when a close follows a click that already set
                // the flag.
                if (!adDismissed) {
                    adDismissed = true;
                    cancelAndNavigate();
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("error", "error==" + s);
                mllBottom.setVisibility(View.VISIBLE);
                // On failure, the countdown takes over and moves the user on after five seconds or
                // when skip is tapped.
                showJumpCountdown();
            }
        };


        MltSplashAdLoader mSplashAdLoader = new MltSplashAdLoader(
                13359,
                this,
                splashContainer,
                mltListener,
                5000);
        mSplashAdLoader.loadAd();

    }

    private void loadTTSplashAd() {
        // Exactly one of the two branches below builds the slot.
        AdSlot adSlot = null;
        if (useExpressView) {
            float expressViewWidth = AuthStatusUtils.getExpressWidth(this);
            float expressViewHeight = AuthStatusUtils.getScreenHeight(this);
            // The express slot uses the express width and the full screen height, with a fixed
            // accepted image size of 1080 by 1920.
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            // When advertScreenShowType is 1, the bar is hidden, so the visibility check below
            // leaves bottomHeight at 0 and the ad gets the full screen height.
            if (splashInfo != null && splashInfo.advertScreenShowType == 1) {
                mllBottom.setVisibility(View.GONE);
            }

            int bottomHeight = 0;
            // A visible bar reserves 110 dp. For example, if dipToPx(110) returns 330, a screen
            // 1920 pixels high gives showHeight 1590.
            if (mllBottom.getVisibility() == View.VISIBLE) {
                bottomHeight = CommonUtils.dipToPx(110.0F);
            }

            final int finalBottomHeight = bottomHeight;
            int bottom = finalBottomHeight;
            int showWidth = (int) AuthStatusUtils.getScreenWidth(SplashActivity.this);
            int showHeight = AuthStatusUtils.getScreenHeight(SplashActivity.this) - bottom;

            adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(showWidth, showHeight)
                    .setAdCount(5)
                    .build();
        }
        // The load is bounded by AD_TIME_OUT (3000 ms). Both an error and a timeout move straight
        // on, because no countdown exists on this path.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d("SplashActivity", String.valueOf(message));
                cancelAndNavigate();
            }

            @MainThread
            @Override
            public void onTimeout() {
                cancelAndNavigate();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is ignored.
                if (ad == null) {
                    return;
                }
                View splashView = ad.getSplashView();
                // The ad view is attached only while the activity is alive and the view and
                // container exist; otherwise the screen moves on at once.
                if (splashView != null && splashContainer != null && !isFinishing()) {
                    splashContainer.removeAllViews();
                    splashContainer.addView(splashView);
                } else {
                    cancelAndNavigate();
                }
                // The local image is hidden and adShown is then set, even when the view could not
                // be attached.
                mIvAd.setVisibility(View.GONE);
                //设置广告互动监听回调
                adShown = true;
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping the ad leaves the splash screen.
                        cancelAndNavigate();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // The ad's own display time running out also leaves the splash screen.
                        cancelAndNavigate();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    // A download listener is attached only for interaction type 4.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }


    /**
     * The shared exit path. Cancelling the timer first keeps its onFinish from navigating a second
     * time.
     */
    private void cancelAndNavigate() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        navigateAfterSplash();
    }

    /**
     * Checks for the dialog again before leaving. On a first launch from the tencent channel, the
     * dialog opens here instead of the next page.
     */
    public void navigateAfterSplash() {
        SharedPreferences preferences = getSharedPreferences("first", 0);
        final boolean isFirst = preferences.getBoolean("qddfirst_comming", true);
        //弹窗
        if (showChannelDialogIfNeeded(isFirst)) return;
        openGuideOrMain(isFirst);
    }

    private void openGuideOrMain(final boolean isFirst) {
        if (isFirst) {
            // The flag is cleared before the guide opens, so later launches go to MainActivity.
            // apply writes it asynchronously.
            getSharedPreferences("first", 0).edit().putBoolean("qddfirst_comming", false).apply();
            startActivity(new Intent(this, GuidePageActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    private boolean showChannelDialogIfNeeded(final boolean isFirst) {
        String channelStr = AppUtils.getChannel();
        // TextUtils.isEmpty is true for null, so equals is never called on a null channel.
        if (isFirst && !TextUtils.isEmpty(channelStr) && channelStr.equals("tencent")) {
            dialogShown = true;
            new PrivacyDialog(this, new DefaultListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    // onOpen closes this screen without opening another page.
                    finish();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    // onReset continues to the guide or main page with the isFirst value captured
                    // when the dialog was created.
                    openGuideOrMain(isFirst);
                    finish();
                }
            });
            // Returning true tells callers to stop, leaving any further navigation to the dialog
            // listener.
            return true;
        }
        return false;
    }
}
