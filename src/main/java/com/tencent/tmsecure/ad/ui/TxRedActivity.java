/*
 * Shows a translucent reward pop-up for one app ad and drives it through download, install and a
 * timed trial. Intent extras set the coin amount, trial seconds, auto-close seconds and channel;
 * onAdReady then fills the card from mAdEntity and starts the optional close countdown. A click
 * downloads the APK through DownloadManager on a worker thread, whose polling loop posts progress
 * (what 102) and completion (what 103) to progressHandler2 on the main thread. The package
 * notifier switches the download button to its trial label once the advertised package is
 * installed, and launching it binds MyAppService to time the session. AdController callbacks
 * update taskStatus, forward to adStateListener and report to the channel, and the closed and
 * awakened callbacks finish the activity.
 */
package com.tencent.tmsecure.ad.ui;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrevik.app.esports.R;

import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.BootReceiver;
import com.tencent.tmsecure.ad.util.BubbleProgressView;
import com.tencent.tmsecure.ad.util.CountdownTicker;
import com.tencent.tmsecure.ad.util.DownloadUtils;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tencent.tmsecure.ad.util.MyAppService;
import com.tencent.tmsecure.ad.util.PackageNameNotifier;
import com.tencent.tmsecure.ad.util.PermissionChecker;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tencent.tmsecure.ad.util.WhiteDialog;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.Random;

public class TxRedActivity extends TxBaseActivity {
    private Button installButton;
    private TextView coinView;
    private TextView numDownView;
    private TextView countDownView;
    private LinearLayout mainLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private ImageButton closeButton;
    private Button downloadButton2;
    private BubbleProgressView progressView;
    private String channel;
    /**
     * Trial length in seconds from the "time" extra; it is sent to MyAppService both as the
     * "activityTime" extra and through startTiming.
     */
    private int nShowTime;
    /**
     * Coin reward from the "coin" extra; at zero the coin labels in the pop-up and in the exit
     * dialog are hidden.
     */
    private int nShowMoney = 0;
    /**
     * Seconds before the pop-up closes by itself, from the "closeSecond" extra; zero or less means
     * no countdown is started.
     */
    private int nShowCloseTimeNo = 0;
    /**
     * Kept so onDestroy can cancel it and no tick or onFinish runs after the activity is gone.
     */
    private CountDownTimer closeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.jl_activity_tx_red);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Reads the launch extras into the fields; it has to come before the coin label below,
        // which would otherwise always show the initial 0 and stay hidden.
        dismissLoadingDialog();
        showType = TxUiManage.AdShowType.TYPE_RED_POP;
        mainLayout = (LinearLayout) findViewById(R.id.jl_red_main);
        // Stays hidden until onAdReady has filled title, subtitle and icon, so an empty card is
        // never shown.
        mainLayout.setVisibility(View.GONE);
        coinView = (TextView) findViewById(R.id.tv_red_item_coin);
        coinView.setText("+" + nShowMoney + "金币");
        if (nShowMoney > 0) {
            coinView.setVisibility(View.VISIBLE);
        } else {
            coinView.setVisibility(View.INVISIBLE);
        }
        countDownView = (TextView) findViewById(R.id.tvCountDown);
        numDownView = (TextView) findViewById(R.id.tv_red_item_num_down);
        // nextInt(8888) yields 0 to 8887, so the shown count lies between 6658 and 15545 and is
        // drawn anew on each creation, not read from any data.
        int count = 6658 + new Random().nextInt(8888);
        numDownView.setText("今日已有" + count + "人领取奖励");
        iconView = (ImageView) findViewById(R.id.iv_red_item_icon);
        titleView = (TextView) findViewById(R.id.tv_red_item_title);
        subTitleView = (TextView) findViewById(R.id.tv_red_item_sub_title);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        // The close button does not finish the activity; it opens the exit confirmation built in
        // showLoadingDialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close
                showLoadingDialog(TxRedActivity.this);
            }
        });
        installButton = (Button) findViewById(R.id.btn_red_install);
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.jl_btn_scale);
        installButton.startAnimation(clickAnim);
        installButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click is handled first, then the close is notified and the activity
                // finished, so the pop-up goes away right after this button is tapped.
                handleAdClick();
                AdController.getInstance().notifyClosed(taskStatus);
                finishSafely();
            }
        });
        progressView = (BubbleProgressView) findViewById(R.id.view_progress);
        // Bound to the main looper so the download thread can change views through messages. For
        // 102, arg1 is a percentage scaled to 0..1, e.g. 45 becomes 0.45; 103 swaps the progress
        // view back for the button labelled as install. It is created before downloadButton2 is
        // looked up, which works because messages only arrive after a click has started a
        // download.
        progressHandler2 = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 102) {
                    downloadButton2.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress((float) msg.arg1 / 100);
                } else if (msg.what == 103) {
                    progressView.setVisibility(View.GONE);
                    downloadButton2.setVisibility(View.VISIBLE);
                    downloadButton2.setText("安装应用");
                    downloadButton2.setBackgroundResource(R.drawable.sdk_btn_anzhuanglq);
                }
            }
        };
        downloadButton2 = (Button) findViewById(R.id.btn_red_download);
        downloadButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label is its state: the trial label (set once the package is
                // installed) launches the app, the coin label shows a toast and notifies the
                // close, and any other label, the initial one or the install one, goes through
                // handleAdClick.
                if (downloadButton2.getText().toString().trim().equals("开始试玩")) {
                    launchApp(mAdEntity.mPkgName);
                } else if (downloadButton2.getText().toString().trim().trim().equals("领取金币")) {
                    //提示领取金币成功
                    AdUtils.showToast(TxRedActivity.this, R.drawable.djspop_icon_gold, "成功领取金币");
                    AdController.getInstance().notifyClosed(taskStatus);
                } else {
                    handleAdClick();
                }
            }
        });
        // Each callback records the new taskStatus, forwards to the ad manager and to
        // adStateListener when set, and reports the step with code 103 and the channel; a load
        // failure is forwarded but not reported.
        AdController.getInstance().setAdStateListener(new AdStateListener() {
            @Override
            public void onLoadFail(String reason) {
                taskStatus = TaskStatus.LOAD_FAIL;
                if (adStateListener != null) {
                    adStateListener.onLoadFail(reason);
                }
            }

            @Override
            public void onAdDisplay(StyleAdEntity info) {
                taskStatus = TaskStatus.DISPLAY;
                ManagerProvider.getInstance().getAdManager().onAdDisplay(info);
                if (adStateListener != null) {
                    adStateListener.onAdDisplay(info);
                }
                reportAdCallback("展示", 103, channel);
            }

            @Override
            public void onAdClick(StyleAdEntity info) {
                taskStatus = TaskStatus.CLICK;
                ManagerProvider.getInstance().getAdManager().onAdClick(info);
                if (adStateListener != null) {
                    adStateListener.onAdClick(info);
                }
                reportAdCallback("点击", 103, channel);
            }

            @Override
            public void onDownloadStart(StyleAdEntity info) {
                taskStatus = TaskStatus.DOWNLOAD_START;
                ManagerProvider.getInstance().getAdManager().onAdAppDownloadStart(info);
                if (adStateListener != null) {
                    adStateListener.onDownloadStart(info);
                }
                //上报下载开始
                reportAdCallback("下载开始", 103, channel);
            }

            @Override
            public void onDownloadFinished(StyleAdEntity info, String strPath) {
                taskStatus = TaskStatus.DOWNLOAD_FINISH;
                ManagerProvider.getInstance().getAdManager().onAdAppDownloadSucceed(info, strPath);
                if (adStateListener != null) {
                    adStateListener.onDownloadFinished(info, strPath);
                }
                reportAdCallback("下载成功", 103, channel);
            }

            @Override
            public void onInstalled(StyleAdEntity info, String pkgName) {
                taskStatus = TaskStatus.INSTALL;
                ManagerProvider.getInstance().getAdManager().onAdAppInstall(info);
                if (adStateListener != null) {
                    adStateListener.onInstalled(info, pkgName);
                }
                //上报安装
                reportAdCallback("安装", 103, channel);
            }

            @Override
            public void onAppActive(StyleAdEntity info) {
                taskStatus = TaskStatus.ACTIVE;
                ManagerProvider.getInstance().getAdManager().onAdAppActive(info);
                if (adStateListener != null) {
                    adStateListener.onAppActive(info);
                }
                reportAdCallback("激活", 103, channel);
            }

            // The taskStatus parameter shadows the field, so closing leaves the stored status as
            // it was and only forwards before finishing.
            @Override
            public void onClosed(TaskStatus taskStatus) {

                if (adStateListener != null) {
                    adStateListener.onClosed(taskStatus);
                }
                finishSafely();
            }

            @Override
            public void onAwakened() {
                if (adStateListener != null) {
                    adStateListener.onAwakened();
                }
                finishSafely();
            }
        });
        checkChannel(channel, 103, AdUtils.getPackageName(context));

        // The text after the first colon is taken as the package name, e.g.
        // "package:com.example.game" gives "com.example.game"; with no colon indexOf returns -1
        // and the whole string is used. Every package is reported through reportInstall, but only
        // the advertised one flips the button.
        PackageNameNotifier.getInstance().setListener(new PackageNameNotifier.OnPackageListener() {
            @Override
            public void onPackage(String s) {
                if (!TextUtils.isEmpty(s)) {
                    String pakName = s.substring(s.indexOf(":") + 1);
                    Log.e("TAG", "完成" + s.substring(s.indexOf(":") + 1));
                    Log.e("TAG", "mAdEntity.mPkgName" + mAdEntity.mPkgName);
                    TxUiManage.reportInstall(s.substring(s.indexOf(":") + 1));

                    if (pakName.equals(mAdEntity.mPkgName)) {
                        // Posting through runOnUiThread keeps the label change on the main thread
                        // whichever thread the notifier calls from.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                downloadButton2.setText("开始试玩");
                                downloadButton2.setBackgroundResource(R.drawable.sdk_btn_download);
                            }
                        });


                    }
                }

            }
        });

        // When the ticker finishes, the app open and the task completion are reported; tickCount
        // is only logged.
        CountdownTicker.getInstance().setCallback(new CountdownTicker.TaskCallback() {
            @Override
            public void onFinish(int tickCount) {
                AdController.getInstance().reportAppOpened(mAdEntity);
                AdController.getInstance().notifyTaskFinished();
                Log.i("TAG", "回调时间---" + tickCount);
            }


        });

    }

    /**
     * Missing extras fall back to 0 for the numbers and null for the channel; any exception is
     * caught and printed, leaving the defaults in place.
     */
    private void dismissLoadingDialog() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                nShowTime = intent.getIntExtra("time", 0);
                nShowMoney = intent.getIntExtra("coin", 0);
                nShowCloseTimeNo = intent.getIntExtra("closeSecond", 0);
                channel = intent.getStringExtra("channel");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set once bindService has been called, so onDestroy unbinds only a connection that was
     * actually requested.
     */
    private boolean isBound = false;
    private String strShowName;

    /**
     * Needs mAdEntity to be set, since title, subtitle and icon are read from it without a null
     * check. setInfo only supplies the credit name that is logged.
     */
    @Override
    protected void onAdReady() {
        if (setInfo != null) {
            strShowName = setInfo.getCreditName();
            Log.e("TMSDK", "-- time =" + nShowTime);
            Log.e("TMSDK", "-- nShowCoin =" + nShowMoney);
            Log.e("TMSDK", "-- nShowName =" + strShowName);

        }
        titleView.setText(mAdEntity.mSubTitle);
        subTitleView.setText(mAdEntity.mMainTitle);
        adViewState.loadImage(iconView, mAdEntity.mIconUrl);
        if (nShowCloseTimeNo > 0) {
            // The timer runs nShowCloseTimeNo * 1000 ms with 1000 ms ticks; for 5 the first tick
            // comes at once with about 5000 ms left, so integer division shows 5, then counts
            // down. On finish the label is hidden and the close is notified with the current
            // taskStatus.
            closeTimer = new CountDownTimer(nShowCloseTimeNo * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) { //每隔一秒回调一次
                    countDownView.setVisibility(View.VISIBLE);
                    countDownView.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    countDownView.setText("0");
                    countDownView.setVisibility(View.INVISIBLE);
                    AdController.getInstance().notifyClosed(taskStatus);


                }
            }.start();
        }
        mainLayout.setVisibility(View.VISIBLE);
        AdController.getInstance().reportShow(mAdEntity);
        // Marks the show as reported so the first click in handleAdClick does not report it a
        // second time.
        hasReportedShow = true;

    }

    /**
     * Clicks within 2000 ms of the last recorded click, or while a download runs, only show the
     * downloading toast; e.g. a second tap 1.5 s after a started download lands there. Otherwise
     * an APK already on disk is installed directly, and only when it is absent are show and load
     * reported once each and a download started.
     */
    @Override
    public void handleAdClick() {
        if (mAdEntity == null)
            return;
        if (System.currentTimeMillis() - lastClickTime > 2000 && !isDownloading) {

            // strApkPath is the file name chosen by the last buildRequest, so this only finds an
            // APK left by an earlier request.
            String strDownloadPath = DownloadUtils.getDownloadPath(strApkPath);

            if (!isDownloading && AdUtils.fileExists(strDownloadPath)) {
                // 如果APK已存在安装文件，则直接发安装意图
                DownloadUtils.installApk(getApplicationContext(), Uri.parse(strDownloadPath));
                return;
            }
            // 如果APK下载文件不存在，则发起下载请求
            // 首次点击，上报显示
            if (!hasReportedShow) {
                AdController.getInstance().reportShow(mAdEntity);
                hasReportedShow = true;
            }
            if (!hasReportedLoad) {
                AdController.getInstance().reportLoad(mAdEntity);
                hasReportedLoad = true;
            }
            // Without a download URL nothing starts and lastClickTime keeps its old value, so the
            // next tap is not debounced.
            if (!TextUtils.isEmpty(mAdEntity.mDownloadUrl)) {
                lastClickTime = System.currentTimeMillis();
                // From API 23 on the download is handed to requestStoragePermissions instead of
                // being started here.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestStoragePermissions();
                } else {
                    startDownload();
                }
            }

        } else {
            showToast("正在下载中...", false);
        }
    }

    /**
     * The download runs on its own thread because trackDownload blocks in a polling loop until the
     * download ends.
     */
    @Override
    public void startDownload() {
        Log.e("TMSDK", "开始下载" + mAdEntity.mSubTitle + " 包名:" + mAdEntity.mPkgName);
        showToast("开始下载" + mAdEntity.mSubTitle + "...", false);
        new Thread(new DownloadRunnable(context, mAdEntity)).start();
    }

    /**
     * Holds the context and ad entity for one download; it reads and writes the activity's
     * isDownloading and strApkPath and posts to progressHandler2.
     */
    public class DownloadRunnable implements Runnable {

        private Context context;
        private StyleAdEntity adEntity;

        public DownloadRunnable(Context context, StyleAdEntity _mAdEntity) {
            super();
            this.context = context;
            adEntity = _mAdEntity;
        }

        @Override
        public void run() {
            downloadApk();
        }

        /**
         * isDownloading is set before enqueueing so further clicks are turned away; buildRequest
         * also sets strApkPath, which the tracking loop reads once the file is complete.
         */
        private long downloadApk() {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            isDownloading = true;
            // 上报下载
            AdController.getInstance().reportDownloadStart(adEntity);
            DownloadManager.Request request = buildRequest(adEntity.mDownloadUrl);
            long downloadId = dm.enqueue(request);
            trackDownload(downloadId, dm);
            return downloadId;
        }

        /**
         * 跟踪APK下载进度
         */
        private void trackDownload(long downloadId, DownloadManager dm) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            boolean downloading = true;
            while (downloading) {
                try {
                    Cursor cursor = dm.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_PAUSED:
                            case DownloadManager.STATUS_PENDING:
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                int totalSize = cursor.getInt(cursor
                                        .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                // The total size can still be unknown while running; skipping here
                                // avoids dividing by zero or a negative size.
                                if (totalSize <= 0) {
                                    break;
                                }
                                int currentSize = cursor.getInt(cursor
                                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                // Percentage of bytes received, truncated; e.g. 3,000,000 of
                                // 12,000,000 bytes gives 25.
                                int progress = (int) ((float) currentSize / (float) totalSize * 100);
                                // 主线程通知进度
                                Message msg = progressHandler2.obtainMessage(102, progress, 0, adEntity);
                                msg.what = 102;
                                progressHandler2.sendMessage(msg);

                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloading = false;
                                isDownloading = false;
                                // The path is rebuilt from strApkPath, the name buildRequest gave
                                // this download, then reported and handed to the installer before
                                // the UI is told.
                                String strDownloadPath = DownloadUtils.getDownloadPath(strApkPath);
                                AdController.getInstance().reportDownloadFinish(adEntity, strDownloadPath);
                                Log.e("TMSDK", "onDownloadFinished" + this.adEntity.mPkgName);
                                // 下载完成，发起安装请求
                                DownloadUtils.installDownloadedApk(Uri.parse(strDownloadPath), context);
                                // 主线程通知下载完成
                                msg = progressHandler2.obtainMessage(103, 0, 0, adEntity);
                                msg.what = 103;
                                progressHandler2.sendMessage(msg);
                                break;
                            // A failed download ends the loop and clears isDownloading so another
                            // click can retry; no message is posted to the handler.
                            case DownloadManager.STATUS_FAILED:
                                downloading = false;
                                isDownloading = false;
                            default:
                                break;
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    // Any error while querying also clears isDownloading and leaves the loop, so
                    // the button can start a new download.
                    isDownloading = false;
                    e.printStackTrace();
                    break;
                }
            }
        }

        /**
         * The file name is the MD5 of the URL plus the current milliseconds, e.g.
         * "<md5>_1700000000000.apk", so each request writes a new file in the public Downloads
         * folder. Roaming downloads are disallowed.
         */
        private DownloadManager.Request buildRequest(String downloadUrl) {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedOverRoaming(false);
            String strApkName = AdUtils.md5(adEntity.mDownloadUrl);
            long timestamp = System.currentTimeMillis();
            strApkPath = strApkName + "_" + timestamp + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, strApkPath);
            return request;
        }
    }

    //----------------------------------启动其它app-----------------------------------------------------

    public Handler progressHandler2;

    /**
     * On connect the service is taken from its local binder and told to time nShowTime seconds for
     * the ad's package, receiving this connection as well; on disconnect the service is stopped
     * and the reference cleared.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            appService = ((MyAppService.LocalBinder) iBinder).getService();
            appService.startTiming(nShowTime, mAdEntity.mPkgName, serviceConnection);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (appService != null) {
                appService.stopSelf();
            }
            appService = null;
        }
    };
    private MyAppService appService;
    private BootReceiver bootReceiver;

    /**
     * From API 21 on, without usage access the settings screen is opened with request code 1232
     * and the launch waits for onActivityResult; if that screen is unavailable the launch goes
     * ahead. The timing service is bound before the target app starts, and nothing is launched
     * when the package has no launch intent.
     */
    private void launchApp(String mPakName) {
        if (Build.VERSION.SDK_INT >= 21 && !PermissionChecker.hasUsageAccess(this)) {
            if (PermissionChecker.isUsageSettingsAvailable(this)) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Toast.makeText(this, "需要取的查看手机app运行时间的权限", Toast.LENGTH_SHORT).show();
                startActivityForResult(intent, 1232);
                return;
            }
        }

        Intent startService = new Intent(this, MyAppService.class);
        startService.putExtra("activityTime", nShowTime);
        if (serviceConnection != null) {
            bindService(startService, serviceConnection, BIND_AUTO_CREATE);
            isBound = true;
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(mPakName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register the package receiver only once; onDestroy unregisters a single instance
        if (bootReceiver != null) {
            return;
        }
        bootReceiver = new BootReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        //必须要有此行，否则无法收到广播
        intentFilter.addDataScheme("package");
        // Registered on the application context, so onDestroy has to unregister it on that same
        // context.
        getApplicationContext().registerReceiver(bootReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps the countdown from notifying a close after the activity is gone.
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (appService != null) {
            appService.stopSelf();
        }
        // unbindService is only called after launchApp set isBound, since unbinding a connection
        // that was never bound throws.
        if (isBound) {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        }
        // the receiver unregisters itself once it heard an install
        try {
            // Unregistering a receiver that is no longer registered throws
            // IllegalArgumentException, which the catch logs instead of crashing onDestroy.
            if (bootReceiver != null) {
                getApplicationContext().unregisterReceiver(bootReceiver);
            }
        } catch (Exception e) {
            Log.e("TAG", "异常" + e.getMessage());
        }
        Log.e("TAG", "-------------onDestroy");
        super.onDestroy();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1232 is the request code launchApp uses for the usage access settings; once access is
        // granted the launch is retried, otherwise only a toast is shown.
        if (requestCode == 1232) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (!PermissionChecker.hasUsageAccess(this)) {
                    Toast.makeText(this, "未获取到查看应用使用情况的权限", Toast.LENGTH_SHORT).show();
                } else {
                    launchApp(mAdEntity.mPkgName);
                }
            }
        }

    }

    //--------------------------dialog-----------------------------------------------
    public void showLoadingDialog(Context context) {
        // Builds the exit confirmation: the one button dismisses and notifies the close with the
        // current taskStatus, the other only dismisses and keeps the pop-up open.
        String message = "退出界面将无法获取奖励哦，是否退出";
        boolean canceledOnTouchOutside = true;
        final WhiteDialog customDialog = new WhiteDialog(context, canceledOnTouchOutside);
        Window window = customDialog.getWindow();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(context, R.layout.jl_dialog_tip_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvTitle.setText(message);
        TextView tvCoin = (TextView) view.findViewById(R.id.dialog_coin);
        tvCoin.setText("+" + nShowMoney + "金币");
        // Same rule as the pop-up's coin label, but GONE here so the hidden label takes no space
        // in the dialog.
        if (nShowMoney > 0) {
            tvCoin.setVisibility(View.VISIBLE);
        } else {
            tvCoin.setVisibility(View.GONE);
        }

        Button btSpace = (Button) view.findViewById(R.id.dialog_b_space);
        btSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                AdController.getInstance().notifyClosed(taskStatus);

            }
        });
        Button btCancel = (Button) view.findViewById(R.id.dialog_b_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.setCustomView(view);
        customDialog.show();
    }


}
