/*
 * Runs a reward-ad screen that either plays the ad's video or, for the non-video type, goes
 * straight to the ad's end layout, then tracks the user through the click, download, install and
 * app-open steps. onCreate reads the launch extras, wires the buttons and registers a listener
 * with AdController that records taskStatus, forwards each event to the ad manager and the
 * optional adStateListener, and reports it. onAdReady fills the views from mAdEntity, then either
 * sets up a SurfaceView and MediaPlayer whose preparation starts a 30.5 s countdown, or starts a
 * 10 s countdown. When the RewardCountDownTimer finishes, it reveals the end layout and the close
 * button. Opening an installed app binds MyAppService to time its use, and the CountdownTicker
 * callback then reports the open and the finished task.
 */
package com.tencent.tmsecure.ad.ui;

import com.renrevik.app.esports.R;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.AdTaskInfo;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.CountdownTicker;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tencent.tmsecure.ad.util.MyAppService;
import com.tencent.tmsecure.ad.util.PermissionChecker;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tencent.tmsecure.ad.util.WhiteDialog;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.Random;

public class TxRewardActivity extends TxBaseActivity implements View.OnClickListener {

    /**
     * Read by dismissLoadingDialog from the launch extras: the allowed number of watches (default
     * 5) and the number already watched (default 0), which together decide whether a skip may show
     * the active layout.
     */
    private int totalTimes;
    private int watchedTimes;
    /**
     * Coin reward shown in the texts and in the exit dialog; at 0 the coin labels are hidden.
     */
    private int coinAmount = 0;
    /**
     * Passed both as the activityTime extra when binding MyAppService and to startTiming; defaults
     * to 30 when the extra is missing.
     */
    private int requiredTime;
    /**
     * Chooses video playback over the direct end layout, and picks report code 104 over 103; it
     * must be read before showType and the timer are set up.
     */
    private boolean isVideoType = true;
    private RelativeLayout viewLayout;
    private RelativeLayout adLayout;
    /**
     * Shown instead of viewLayout when a skip draws a threshold above showUiType.
     */
    private RelativeLayout activeAdLayout;
    private RelativeLayout webViewLayout;
    private TextView tipView, skipView, installTextView, rewardTextView;
    private ImageView shutButton;
    private RewardCountDownTimer countDownTimer;
    private TextView countDownView;
    private String channel;

    private MediaPlayer mediaPlayer;
    /**
     * Set once the MediaPlayer has prepared; a recreated surface restarts playback only when this
     * is true, and otherwise leaves onPrepared to start it.
     */
    private boolean videoPrepared;

    private String creditName;

    private SurfaceView surfaceView;

    private SurfaceHolder surfaceHolder;

    /**
     * Drawn anew on each skip of a video ad and compared with showUiType by the shut button. For
     * non-video ads it stays 0, so a non-negative showUiType makes them close without a dialog.
     */
    private int randomThreshold;
    /**
     * Taken from setInfo in onAdReady; it stays 0 when setInfo is null.
     */
    private int showUiType;

    /**
     * Launches the given package and starts timing its use through MyAppService.
     */
    private void openApp(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without usage access, the settings screen opens under request code 1232 and the
            // method returns, so the app is neither timed nor launched until the user taps again.
            if (!PermissionChecker.hasUsageAccess(this) && PermissionChecker.isUsageSettingsAvailable(this)) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Toast.makeText(this, "需要取的查看手机app运行时间的权限", Toast.LENGTH_SHORT).show();
                startActivityForResult(intent, 1232);
                return;
            }
        }

        // The service is bound before the launch so it can time how long the target app runs;
        // onServiceConnected then calls startTiming with the same requiredTime.
        Intent startIntent = new Intent(this, MyAppService.class);
        startIntent.putExtra("activityTime", requiredTime);
        if (null != serviceConnection) {
            getApplicationContext().bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        // A package without a launcher activity yields null and is not started, even though the
        // service has already been bound.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Dispatches by view id. The claim button opens an installed app or clicks through. The skip
     * text reveals the end layout, and the install button clicks through only when the package is
     * missing. Any other view, such as ad_rl or fl_view_layout, counts as an ad click. onAdReady
     * and the timer also call this directly with skipView.
     */
    @Override
    public void onClick(final View view) {

        Log.e("TMSDK", "-- view.getId()  =" + view.getId());
        // Checked on every click against the base class's packageName, so installing and returning
        // switches the claim button from clicking through to opening.
        boolean isInstall = AdUtils.isPackageInstalled(context, packageName);
        Log.e("TMSDK", "-- isInstall  =" + isInstall);
        if (view.getId() == R.id.lingqu_btn) {
            if (isInstall) {
                openApp(packageName);
                // The callback is set after openApp and goes to the shared ticker; when it fires,
                // the open is reported and the task is marked finished.
                CountdownTicker.getInstance().setCallback(new CountdownTicker.TaskCallback() {
                    @Override
                    public void onFinish(int ret) {
                        AdController.getInstance().reportAppOpened(mAdEntity);
                        AdController.getInstance().notifyTaskFinished();
                        Log.i("TMSDK", "--pkgName---" + packageName + "回调时间---" + ret);
                    }
                });
            } else {
                handleAdClick();
            }
        } else if (view.getId() == R.id.tvSkip) {
            if (isVideoType) {
                // For an APP ad with watches left, a showUiType below the new threshold shows the
                // active layout. For example, showUiType 3 and threshold 7 pick activeAdLayout and
                // also make the shut button ask for confirmation.
                randomThreshold = AdUtils.randomInt(10);
                if (watchedTimes < totalTimes && mAdEntity.mAdType.name().equals("APP")) {
                    if (showUiType < randomThreshold) {
                        activeAdLayout.setVisibility(View.VISIBLE);
                        viewLayout.setVisibility(View.GONE);
                    } else {
                        activeAdLayout.setVisibility(View.GONE);
                        viewLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activeAdLayout.setVisibility(View.GONE);
                    viewLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activeAdLayout.setVisibility(View.GONE);
                viewLayout.setVisibility(View.VISIBLE);
            }
            // Whichever layout is shown, the close button appears and the countdown is hidden; the
            // timer's onFinish relies on this to end the countdown display.
            shutButton.setVisibility(View.VISIBLE);
            skipView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
        } else if (view.getId() == R.id.install_btn) {
            if (isInstall) {
                // An installed package must be opened through the claim button so that the timed
                // open is reported.
                Toast.makeText(context, "已安装，请点击领取按钮", Toast.LENGTH_SHORT).show();
            } else {
                handleAdClick();
            }
        } else {
            handleAdClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jl_activity_tx_reward);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The launch extras are read first: the show type and the timer depend on isVideoType.
        dismissLoadingDialog();
        // Depends on isVideoType, which the line above has just read from the launch extras.
        showType = isVideoType ? TxUiManage.AdShowType.TYPE_VIDEO : TxUiManage.AdShowType.TYPE_APP;

        countDownView = findViewById(R.id.tvCountDown);
        // Non-video ads get a fixed 10 s timer with 1 s ticks, started at the end of onAdReady;
        // video ads create theirs in onPrepared.
        if (!isVideoType) {
            countDownTimer = new RewardCountDownTimer(10000, 1000);
        }
        downloadButton = findViewById(R.id.install_btn);
        downloadButton.setOnClickListener(this);

        actionButton = (Button) findViewById(R.id.lingqu_btn);
        actionButton.setOnClickListener(this);

        installTextView = findViewById(R.id.one_tx);
        rewardTextView = findViewById(R.id.two_tx);

        tipView = findViewById(R.id.three_tip_tv);
        skipView = findViewById(R.id.tvSkip);
        skipView.setOnClickListener(this);

        shutButton = findViewById(R.id.shut);
        adLayout = findViewById(R.id.ad_rl);
        activeAdLayout = findViewById(R.id.ad_active_rl);

        adLayout.setOnClickListener(this);

        shutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for confirmation only when the last skip drew a threshold above showUiType;
                // otherwise it reports the close with the current taskStatus and finishes.
                if (showUiType < randomThreshold) {
                    showLoadingDialog(context);
                } else {
                    AdController.getInstance().notifyClosed(taskStatus);
                    finishSafely();
                }
            }
        });
        viewLayout = findViewById(R.id.fl_view_layout);
        viewLayout.setOnClickListener(this);
        // Each callback records its step in taskStatus, forwards it to the ad manager and, if set,
        // to adStateListener, and reports it with code 104 for video or 103 otherwise. onResume
        // later reads taskStatus to spot a finished download that has since been installed.
        AdController.getInstance().setAdStateListener(new AdStateListener() {
            @Override
            public void onLoadFail(String msg) {
                taskStatus = TaskStatus.LOAD_FAIL;
                if (adStateListener != null) {
                    adStateListener.onLoadFail(msg);
                }
            }

            @Override
            public void onAdDisplay(StyleAdEntity adEntity) {
                taskStatus = TaskStatus.DISPLAY;
                ManagerProvider.getInstance().getAdManager().onAdDisplay(adEntity);
                if (null != adStateListener) {
                    adStateListener.onAdDisplay(adEntity);
                }
                reportAdCallback("展示", isVideoType ? 104 : 103, channel);
                if (isVideoType) {
                    // The task info is built from the activity's own ad entity, and only once
                    // (the loaded ad's comes from TxBaseActivity). Later displays resubmit it.
                    if (null == requestInfo) {
                        requestInfo = new AdTaskInfo();
                        requestInfo.setAdEntity(mAdEntity);
                        requestInfo.setCoinTask(coinTask);
                    }
                    TxUiManage.processSubmitTask(getApplicationContext(), requestInfo);
                }
            }

            @Override
            public void onAdClick(StyleAdEntity adEntity) {
                taskStatus = TaskStatus.CLICK;
                ManagerProvider.getInstance().getAdManager().onAdClick(adEntity);
                if (null != adStateListener) {
                    adStateListener.onAdClick(adEntity);
                }
                reportAdCallback("点击", isVideoType ? 104 : 103, channel);
            }

            @Override
            public void onDownloadStart(StyleAdEntity adEntity) {
                taskStatus = TaskStatus.DOWNLOAD_START;
                ManagerProvider.getInstance().getAdManager().onAdAppDownloadStart(adEntity);
                if (null != adStateListener) {
                    adStateListener.onDownloadStart(adEntity);
                }
                reportAdCallback("下载开始", isVideoType ? 104 : 103, channel);
            }

            @Override
            public void onDownloadFinished(StyleAdEntity adEntity, String SavePath) {
                taskStatus = TaskStatus.DOWNLOAD_FINISH;
                ManagerProvider.getInstance().getAdManager().onAdAppDownloadSucceed(adEntity, SavePath);
                if (null != adStateListener) {
                    adStateListener.onDownloadFinished(adEntity, SavePath);
                }
                reportAdCallback("下载成功", isVideoType ? 104 : 103, channel);
            }

            @Override
            public void onInstalled(StyleAdEntity adEntity, String pkgName) {
                taskStatus = TaskStatus.INSTALL;
                ManagerProvider.getInstance().getAdManager().onAdAppInstall(adEntity);
                if (null != adStateListener) {
                    adStateListener.onInstalled(adEntity, pkgName);
                }
                reportAdCallback("安装", isVideoType ? 104 : 103, channel);
            }

            @Override
            public void onAppActive(StyleAdEntity adEntity) {
                taskStatus = TaskStatus.ACTIVE;
                ManagerProvider.getInstance().getAdManager().onAdAppActive(adEntity);
                if (null != adStateListener) {
                    adStateListener.onAppActive(adEntity);
                }
                reportAdCallback("激活", isVideoType ? 104 : 103, channel);
            }

            @Override
            public void onClosed(TaskStatus taskStatus) {
                // Close and awaken events end the screen after forwarding, and are not reported.
                if (null != adStateListener) {
                    adStateListener.onClosed(taskStatus);
                }
                finishSafely();
            }

            @Override
            public void onAwakened() {
                if (null != adStateListener) {
                    adStateListener.onAwakened();
                }
                finishSafely();
            }
        });

        // The launch extras were read at the start of onCreate (dismissLoadingDialog, which
        // despite its name only reads them); checkChannel needs the channel.
        checkChannel(channel, 104, AdUtils.getPackageName(context));
    }

    /**
     * 读取启动参数
     */
    private void dismissLoadingDialog() {
        // Any exception is printed and swallowed, which leaves the fields read so far and keeps
        // the rest at their initial values.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                totalTimes = intent.getIntExtra("TotleTimes", 5);
                watchedTimes = intent.getIntExtra("times", 0);
                coinAmount = intent.getIntExtra("coin", 0);
                requiredTime = intent.getIntExtra("time", 30);
                isVideoType = intent.getBooleanExtra("isVideoType", true);
                channel = intent.getStringExtra("channel");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the ad views from mAdEntity and setInfo, then starts either video playback or the
     * non-video countdown.
     */
    @Override
    protected void onAdReady() {

        // Without setInfo, creditName stays unset and showUiType stays 0.
        if (null != setInfo) {
            creditName = setInfo.getCreditName();
            showUiType = setInfo.getShowUiType();
        }

        TextView midTv = findViewById(R.id.item_ad_big_pic_sub_title);
        ImageView iconImage = findViewById(R.id.item_ad_big_pic_icon);
        findViewById(R.id.item_ad_big_pic_btn);

        ((TextView) findViewById(R.id.item_ad_big_pic_title)).setText(mAdEntity.mMainTitle);
        midTv.setText(mAdEntity.mSubTitle);
        adViewState.loadImage(iconImage, mAdEntity.mIconUrl);

        TextView tvMidCoin, bottomTv;
        ImageView bottomLeftImage;
        Button coinActionBtn;
        TextView tvDownloadCount;
        tvMidCoin = findViewById(R.id.item_ad_big_pic_middle_title);
        bottomTv = findViewById(R.id.item_ad_big_pic_sub_middle_title);
        bottomLeftImage = findViewById(R.id.item_ad_big_pic_middle_icon);
        tvDownloadCount = findViewById(R.id.num_down);
        coinActionBtn = findViewById(R.id.item_ad_big_pic_middle_btn);
        TextView tvCoin = findViewById(R.id.item_ad_big_pic_middle_coin);

        Random random = new Random();
        // nextInt(8888) gives 0 to 8887, so the count shown ranges from 6658 to 15545.
        int randomNum = random.nextInt(8888) + 6658;
        tvDownloadCount.setText("今日已有" + randomNum + "人领取奖励");

        tvMidCoin.setText(mAdEntity.mMainTitle);
        bottomTv.setText(mAdEntity.mSubTitle);
        tvCoin.setText("+" + coinAmount + creditName);
        tvCoin.setVisibility(coinAmount > 0 ? View.VISIBLE : View.INVISIBLE);

        String installTextViewTmp = "下载试玩才能获取" + coinAmount + creditName;
        // The styled span covers the coin digits that follow the eight-character prefix; for
        // example, coin 50 styles indices 8 to 10, so the prefix and the offset must change
        // together.
        AdUtils.setStyledText(context, tipView, installTextViewTmp, 8, 8 + (coinAmount + "").length(),
                0xFFFF8033, 1);

        String finalstr = "安装" + mAdEntity.mSubTitle;
        installTextView.setText(finalstr);

        String vfin = "领取" + coinAmount + creditName;
        // Same pattern after the two-character prefix: coin 120 styles indices 2 to 5.
        AdUtils.setStyledText(context, rewardTextView, vfin, 2, 2 + (coinAmount + "").length(), 0xFFFF8033, 1);

        iconLoader.loadImage(bottomLeftImage, mAdEntity.mIconUrl);

        // Scales between 95% and full size over 1 s, and rocks between -5 and 5 degrees about the
        // centre every 100 ms.
        Animation scaleAnimation = new ScaleAnimation(0.95F, 1.0F, 0.95F, 1.0F);
        Animation rotateAnimation = new RotateAnimation(-5.0F, 5.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(1000L);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(100L);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(-1);
        // Passing false lets each animation keep its own interpolator; both repeat forever, so the
        // button keeps pulsing while the screen lives.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        coinActionBtn.startAnimation(animationSet);
        // An ad with a download URL is labelled as a download, and any other ad as a
        // view-for-coins action.
        if (!TextUtils.isEmpty(mAdEntity.mDownloadUrl)) {
            coinActionBtn.setText("立即下载");
        } else {
            coinActionBtn.setText("查看领金币");
        }

        if (isVideoType) {
            // The SurfaceView is sized to the parent's width and centred; its height follows the
            // fixed size set in onVideoSizeChanged.
            surfaceView = new SurfaceView(this);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.setLayoutParams(layoutParams);
            webViewLayout = findViewById(R.id.fl_web_view_layout);
            // The container stays invisible while the surface is swapped in and is shown at the
            // end of this branch; removeAllViews drops any view from an earlier call.
            webViewLayout.setVisibility(View.INVISIBLE);
            webViewLayout.removeAllViews();
            webViewLayout.addView(surfaceView);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The player is created only for the first surface. A later surface, such as
                    // one recreated after returning to the screen, is re-attached in the else
                    // branch so the player keeps its state.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDisplay(holder);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                            @Override
                            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                Log.d("onVideoSizeChanged", "w:" + width + " h:" + height);
                                // Fits the video inside the surface's current size while keeping
                                // its aspect ratio.
                                final int boxWidth = surfaceView.getWidth();
                                final int boxHeight = surfaceView.getHeight();
                                final float videoWidth = mp.getVideoWidth();
                                final float videoHeight = mp.getVideoHeight();

                                Log.i("TMSDK", String.format("startVideoPlayback @ video %dx%d - box %dx%d",
                                        (int) videoWidth, (int) videoHeight,
                                        boxWidth, boxHeight));

                                int scaledW;
                                int scaledH;

                                float wr = boxWidth / videoWidth;
                                float hr = boxHeight / videoHeight;

                                float ar = videoWidth / videoHeight;

                                // A box relatively wider than the video is fitted by height,
                                // otherwise by width. For example, a 1280x720 video in a 1080x600
                                // box gives wr 0.84 and hr 0.83, so 1066x600.
                                if (wr > hr) {
                                    scaledW = (int) (boxHeight * ar);
                                    scaledH = boxHeight;
                                } else {
                                    scaledW = boxWidth;
                                    scaledH = (int) (boxWidth / ar);
                                }

                                Log.i("TMSDK", String.format("Scaled to %dx%d", scaledW, scaledH));

                                surfaceHolder.setFixedSize(scaledW, scaledH);

                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback and the countdown start here only if the player is not
                                // already playing.
                                videoPrepared = true;
                                if (!mediaPlayer.isPlaying()) {
                                    mediaPlayer.start();
                                    int totalTime;
                                    // totalTime is set to 30000, so the timer runs 30500 ms with 1
                                    // s ticks and the seconds shown count down from 30.
                                    if ((totalTime = 30000) <= 5000) {
                                        countDownTimer = new RewardCountDownTimer(6000, 1000);
                                    } else {
                                        countDownTimer = new RewardCountDownTimer(totalTime + 500, 1000);
                                    }
                                    if (countDownTimer != null) {
                                        countDownTimer.start();
                                    }
                                }
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // Any playback error ends the screen; returning false also lets
                                // the completion listener, which is empty, run.
                                finish();
                                return false;
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                        try {
                            // An exception while setting the source or preparing, such as one from
                            // a null video URL, ends the screen here.
                            mediaPlayer.setDataSource(context, Uri.parse(mAdEntity.mVideoUrl));
                            mediaPlayer.setLooping(false);
                            // prepareAsync() returns at once; onPrepared starts playback and the
                            // countdown, and a failure ends the screen as onError does.
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    } else {
                        mediaPlayer.setDisplay(holder);
                        // While the video is still preparing, onPrepared starts it.
                        if (videoPrepared) {
                            mediaPlayer.start();
                        }
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
            // The surface can be created only once the container is visible, and surfaceCreated is
            // where the player is set up.
            webViewLayout.setVisibility(View.VISIBLE);
        } else {
            // Non-video ads go straight to the end layout; the close button is hidden again until
            // the 10 s timer finishes and calls onClick(skipView) once more.
            onClick(skipView);
            shutButton.setVisibility(View.GONE);
        }

        // Only the non-video timer exists at this point; the video timer starts in onPrepared.
        if (!isVideoType) {
            if (null != countDownTimer) {
                countDownTimer.start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a download finished before the user left, returning with the package now installed
        // reports the install through TxUiManage; this needs both requestInfo and mAdEntity.
        if (taskStatus == TaskStatus.DOWNLOAD_FINISH && requestInfo != null && mAdEntity != null) {
            if (AdUtils.isPackageInstalled(getApplicationContext(), mAdEntity.mPkgName)) {
                TxUiManage.processInstalled(getApplicationContext(), requestInfo);
            }
        }

        if (mediaPlayer != null) {
            // resumePending is set only when onPause paused a playing video, so this restarts only
            // what the pause stopped.
            if (!mediaPlayer.isPlaying() && resumePending) {
                resumePending = false;
                mediaPlayer.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                resumePending = true;
            }
        }
    }

    /**
     * Bridges onPause and onResume so that a paused video resumes while a never-started or
     * finished one stays still.
     */
    boolean resumePending = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer first keeps onTick and onFinish from touching views or calling
        // onClick after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            // Released whether or not it was playing; the player is not used again afterwards.
            mediaPlayer.release();
        }

        // appService is non-null only between onServiceConnected and onServiceDisconnected, so the
        // unbind is skipped if the connection never completed or has dropped.
        if (null != appService && null != serviceConnection) {
            getApplicationContext().unbindService(serviceConnection);
        }
    }

    /**
     * 显示退出确认对话框
     */
    public void showLoadingDialog(final Context context) {
        String declareString = "退出界面将无法获取奖励哦，是否退出";
        final WhiteDialog customDialog = new WhiteDialog(context, true);
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View diaLayout = View.inflate(context, R.layout.jl_dialog_tip_layout, null);
        ((TextView) diaLayout.findViewById(R.id.dialog_title)).setText(declareString);
        TextView tvCoin = diaLayout.findViewById(R.id.dialog_coin);
        tvCoin.setText("+" + coinAmount + creditName);
        // Hidden entirely when the reward is 0, whereas onAdReady keeps the label's space with
        // INVISIBLE.
        tvCoin.setVisibility(coinAmount > 0 ? View.VISIBLE : View.GONE);
        Button liBtn1 = diaLayout.findViewById(R.id.dialog_b_space);
        // Confirming means giving up the reward: the close is reported with the current taskStatus
        // and the screen finishes; the cancel button only dismisses the dialog.
        liBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customDialog.dismiss();
                AdController.getInstance().notifyClosed(taskStatus);
                finishSafely();
            }
        });
        Button liBtn2 = diaLayout.findViewById(R.id.dialog_b_cancel);
        liBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                customDialog.dismiss();
            }
        });
        customDialog.setCustomView(diaLayout);
        customDialog.show();
    }

    /**
     * Drives the visible countdown; video ads create it in onPrepared, and non-video ads create it
     * in onCreate.
     */
    class RewardCountDownTimer extends CountDownTimer {

        public RewardCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reuses the skip handler to reveal the end layout and close button when time runs
            // out.
            onClick(skipView);
            // hasReportedShow limits the finished report to one per screen, even if a second timer
            // is created and finishes.
            if (!hasReportedShow) {
                AdController.getInstance().reportVideoFinished(mAdEntity);
                hasReportedShow = true;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick so that the close button stays hidden for the whole
            // countdown.
            countDownView.setVisibility(View.VISIBLE);
            shutButton.setVisibility(View.GONE);

            countDownView.setText("" + millisUntilFinished / 1000);
            // Integer division gives whole seconds. The 30500 ms video timer reaches 18 about 12 s
            // in and slides the ad layout up from its own height, while the 10 s timer never
            // reaches 18.
            if (millisUntilFinished / 1000 == 18) {
                adLayout.setVisibility(View.VISIBLE);
                TranslateAnimation ctrlAnimation =
                        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                ctrlAnimation.setDuration(1000);
                adLayout.setAnimation(ctrlAnimation);
            }
        }
    }

    public class EndBindReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }

    /**
     * Set while the timing service is connected; onDestroy uses it to decide whether to unbind.
     */
    private MyAppService appService;

    /**
     * Bound in openApp, with the launch extras' time as activityTime.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            appService = ((MyAppService.LocalBinder) service).getService();
            // Starts timing the target package for requiredTime as soon as the binding completes.
            appService.startTiming(requiredTime, packageName, serviceConnection);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference on disconnect makes onDestroy skip the unbind.
            appService = null;
        }
    };

}
