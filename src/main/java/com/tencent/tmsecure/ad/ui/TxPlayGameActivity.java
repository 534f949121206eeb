/*
 * Shows a list of app-download ads that pay a reward for trying an app for a set number of
 * seconds. onCreate reads the time, coin, reward name and channel extras, registers a receiver,
 * asks AdEntityCache for ads (answered by AdListCallback) and routes ad-state events to the ad
 * manager, taskStatus and reporting. Each row in GameAdAdapter moves from download to install to
 * claim, with that state kept in prefs under the package name plus a suffix. A claim launches the
 * app through launchApp and binds MyAppService to time the session; the static adListView is
 * shared with the callback classes and cleared in onDestroy.
 */
package com.tencent.tmsecure.ad.ui;

import com.renrevik.app.esports.R;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ad.sdk.core.download.ApkDownloadListener;
import app.ad.sdk.core.download.ApkDownloader;

import com.bumptech.glide.Glide;
import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdEntityCache;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.BootReceiver;
import com.tencent.tmsecure.ad.util.DownloadUtils;
import com.tencent.tmsecure.ad.util.ManagerProvider;
import com.tencent.tmsecure.ad.util.MyAppService;
import com.tencent.tmsecure.ad.util.PackageNameNotifier;
import com.tencent.tmsecure.ad.util.PermissionChecker;
import com.tencent.tmsecure.ad.util.PrefsHelper;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tencent.tmsecure.ad.util.TimeUtils;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;

public class TxPlayGameActivity extends TxBaseActivity {
    /**
     * Static and shared with AdListCallback, markAsReceived and refreshVisibleItem, which all
     * treat null as a closed screen.
     */
    static ListView adListView;
    /**
     * selectedPkgName is set by ItemClickHandler before launchApp, and read again by
     * onActivityResult and onServiceConnected.
     */
    String coin, rewardName, selectedPkgName;
    GameAdAdapter adapter;
    private boolean isReceiverRegistered;
    LinearLayout emptyView;
    /**
     * From the "time" extra, 0 when absent; used for the row subtitle, the service intent and
     * startTiming.
     */
    int playSeconds;
    private ImageView backButton;
    private MyAppService appService;
    private BootReceiver bootReceiver;
    private EndBindReceiver endReceiver;
    private String channel;

    private boolean isServiceBound = false;
    /**
     * Binding happens in launchApp; on connect, the service's timer starts for selectedPkgName
     * with playSeconds, and this connection is passed along with them.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MyAppService.LocalBinder binder = (MyAppService.LocalBinder) service;
            appService = binder.getService();
            appService.startTiming(playSeconds, selectedPkgName, serviceConnection);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            appService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_tx_play_game);
        // Set before registration and cleared in onDestroy after unregistering, so the receiver is
        // unregistered once.
        isReceiverRegistered = true;
        endReceiver = new EndBindReceiver();
        backButton = findViewById(R.id.btn_title_back);
        emptyView = findViewById(R.id.linlay);
        // 注册 Receiver
        if (isReceiverRegistered && endReceiver != null) {
            // A sender must use exactly the class name plus ".EndReceiver" as the action; the
            // receiver is registered on the application context, which is where onDestroy
            // unregisters it.
            IntentFilter filter = new IntentFilter(TxPlayGameActivity.class.getName()
                    + ".EndReceiver");
            getApplicationContext().registerReceiver(endReceiver, filter);
        }
        // Extras must be read before checkChannel uses channel and before the list load builds an
        // adapter from playSeconds, coin and rewardName.
        readIntentExtras();
        checkChannel(channel, 103, AdUtils.getPackageName(this));
        // Assigned before loadAdList, because AdListCallback returns without doing anything while
        // adListView is null.
        adListView = findViewById(R.id.tx_play_lv);
        loadAdList();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 广告状态上报
        AdController.getInstance().setAdStateListener(new AdStateListener() {
            @Override
            public void onLoadFail(String adv_id) {

                taskStatus = TaskStatus.LOAD_FAIL;
                Log.i("TAG", "onLoadFail");
                if (adStateListener != null) {
                    adStateListener.onLoadFail(adv_id);
                }

            }

            @Override
            public void onAdDisplay(StyleAdEntity styleAdEntity) {
                taskStatus = TaskStatus.DISPLAY;
                ManagerProvider.getInstance().getAdManager().onAdDisplay(styleAdEntity);
                Log.i("TAG", "onAdDisplay");
                if (adStateListener != null) {
                    adStateListener.onAdDisplay(styleAdEntity);
                }
                reportAdCallback("展示", 103, channel);
            }

            @Override
            public void onAdClick(StyleAdEntity styleAdEntity) {
                taskStatus = TaskStatus.CLICK;
                ManagerProvider.getInstance().getAdManager().onAdClick(styleAdEntity);
                Log.i("TAG", "onAdClick");
                if (adStateListener != null) {
                    adStateListener.onAdClick(styleAdEntity);
                }
                reportAdCallback("点击", 103, channel);
            }

            @Override
            public void onDownloadStart(StyleAdEntity styleAdEntity) {
                taskStatus = TaskStatus.DOWNLOAD_START;

                ManagerProvider.getInstance().getAdManager().onAdAppDownloadStart(styleAdEntity);
                Log.i("TAG", "onDownloadStart");
                if (adStateListener != null) {
                    adStateListener.onDownloadStart(styleAdEntity);
                }
                reportAdCallback("下载开始", 103, channel);
            }

            @Override
            public void onDownloadFinished(StyleAdEntity styleAdEntity, String s) {
                taskStatus = TaskStatus.DOWNLOAD_FINISH;

                ManagerProvider.getInstance().getAdManager().onAdAppDownloadSucceed(styleAdEntity, s);
                Log.i("TAG", "onDownloadFinished");
                if (adStateListener != null) {
                    adStateListener.onDownloadFinished(styleAdEntity, s);
                }
                reportAdCallback("下载成功", 103, channel);
            }

            @Override
            public void onInstalled(StyleAdEntity styleAdEntity, String s) {
                taskStatus = TaskStatus.INSTALL;
                ManagerProvider.getInstance().getAdManager().onAdAppInstall(styleAdEntity);
                Log.i("TAG", "onInstalled");
                if (adStateListener != null) {
                    adStateListener.onInstalled(styleAdEntity, s);
                }
                reportAdCallback("安装", 103, channel);
            }

            @Override
            public void onAppActive(StyleAdEntity styleAdEntity) {
                taskStatus = TaskStatus.ACTIVE;
                ManagerProvider.getInstance().getAdManager().onAdAppActive(styleAdEntity);
                Log.i("TAG", "onAppActive");
                if (adStateListener != null) {
                    adStateListener.onAppActive(styleAdEntity);
                }
                reportAdCallback("激活", 103, channel);
            }

            @Override
            public void onClosed(TaskStatus closeType) {
                Log.i("TAG", "onClosed");
                if (adStateListener != null) {
                    adStateListener.onClosed(closeType);
                }
            }

            @Override
            public void onAwakened() {
                Log.i("TAG", "onAwakened");
                if (adStateListener != null) {
                    adStateListener.onAwakened();
                }
            }
        });
    }

    /**
     * The result comes back later through AdListCallback.onListLoaded.
     */
    private void loadAdList() {
        AdEntityCache.getInstance().requestAds(new AdListCallback(this));
    }

    // 获取传递参数
    private void readIntentExtras() {
        // With no intent or no extras, the fields keep their defaults (0 and null); any exception
        // from reading extras is printed and ignored.
        try {

            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    playSeconds = intent.getIntExtra("time", 0);
                    coin = intent.getStringExtra("coin");
                    rewardName = intent.getStringExtra("name");
                    intent.getIntExtra("closeSecond", 0);
                    channel= intent.getStringExtra("channel");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    synchronized protected void finishSafely() {
        // synchronized plus the isFinishing check mean repeated calls finish the activity once;
        // exceptions are printed, not thrown.
        try {
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 启动安装好的app
    void launchApp(String pkgName) {
        // 权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, missing usage access (when the settings screen exists) sends
            // the user there with request code 1232 and stops; onActivityResult retries once
            // access is granted.
            if (!PermissionChecker.hasUsageAccess(this) && PermissionChecker.isUsageSettingsAvailable(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Toast.makeText(this, "需要取的查看手机app运行时间的权限", Toast.LENGTH_SHORT).show();
                startActivityForResult(intent, 1232);
                return;  // 如果没有使用记录权限，返回
            }
        }

        Intent serviceIntent = new Intent(this, MyAppService.class);
        serviceIntent.putExtra("activityTime", playSeconds);
        if (serviceConnection != null) {
            // BIND_AUTO_CREATE creates the service if needed; the timer starts in
            // onServiceConnected. Each launch binds again with the same connection.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            isServiceBound = true;
        }

        // A package with no launcher intent is not started, though the service is still bound.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkgName);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Retries the launch only when the user returns from usage settings with access now
        // granted.
        if (requestCode == 1232 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && PermissionChecker.hasUsageAccess(this)) {
            launchApp(selectedPkgName);
        }

        // Request 1234 is treated as an overlay-permission result: without the permission a toast
        // shows, with it the launch is retried.
        if (requestCode == 1234 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "未获取到悬浮窗权限", Toast.LENGTH_SHORT).show();
            } else {
                launchApp(selectedPkgName);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 监听安装事件
        // The last start's receiver, unless it has unregistered itself after an install, goes
        // before a new one is registered.
        if (bootReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example after it unregistered itself.
                getApplicationContext().unregisterReceiver(bootReceiver);
            } catch (IllegalArgumentException e) {
                Log.e("TAG", "异常" + e.getMessage());
            }
        }
        bootReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs this data scheme to match
        // them.
        filter.addDataScheme("package");
        getApplicationContext().registerReceiver(bootReceiver, filter);
    }

    // 取消 service Receiver
    @Override
    public void onDestroy() {
        // Cleared only when the static still points at this activity's list, so a list from a
        // newer instance is kept.
        if (adListView == findViewById(R.id.tx_play_lv)) {
            adListView = null;
        }
        // Failures while unbinding or unregistering are logged, not thrown, so super.onDestroy
        // still runs.
        try {
            if (isServiceBound && serviceConnection != null) {
                unbindService(serviceConnection);
            }
            if (isReceiverRegistered && endReceiver != null) {
                getApplicationContext().unregisterReceiver(endReceiver);
                isReceiverRegistered = false;
            }
            if (bootReceiver != null) {
                getApplicationContext().unregisterReceiver(bootReceiver);
            }
        } catch (Exception e) {
            Log.e("TAG", "异常" + e.getMessage());
        }
        Log.e("TAG", "--------->onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class EndBindReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    // listview 自定义适配器
    static class GameAdAdapter extends ArrayAdapter<StyleAdEntity> {
        /**
         * Row layout passed to ArrayAdapter as its resource id and inflated in getView.
         */
        int layoutRes;
        String coinNumber;
        String coinName;
        /**
         * Adapter-wide field set in getView from a row's "remove" prefs value minus its first 8
         * characters, e.g. "package:com.x" becomes "com.x".
         */
        String installedPkg;
        /**
         * One flag for the whole adapter: set when a download is queued and cleared in onFinished
         * or onCancel; while set, a download press on any row only shows a wait toast.
         */
        private boolean isDownloading = false;
        ArrayList<StyleAdEntity> ads;
        /**
         * Trial length in seconds shown in each row's subtitle.
         */
        int showSeconds;
        /**
         * Holder of the row most recently restyled by resetToDownload, setToInstall and
         * setToReceive respectively.
         */
        private AdItemViewHolder resetHolder, installHolder, receiveHolder;
        private ApkDownloader downloader;
        private String apkPath;
        /**
         * Shared by all rows, so a second accepted press anywhere must come more than 1000 ms
         * after the last one.
         */
        private long lastClickTime = 0;

        public GameAdAdapter(Context context, int textViewResourceId,
                             ArrayList<StyleAdEntity> objectsIn, int secondsIn,
                             String coin, String name) {
            super(context, textViewResourceId, objectsIn);
            showSeconds = secondsIn;
            ads = objectsIn;
            coinNumber = coin;
            coinName = name;
            layoutRes = textViewResourceId;
        }

        @Override
        public int getCount() {
            // ads is the same list object passed to super, so removals show here after
            // notifyDataSetChanged.
            return ads.size();
        }

        @Override
        public View getView(int position, View convertView,
                            final ViewGroup parent) {
            final StyleAdEntity ad = ads.get(position);
            final View view;
            final AdItemViewHolder holder;

            // New rows are inflated and get a holder stored as the view tag; recycled rows reuse
            // the tagged holder.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
                holder = new AdItemViewHolder();
                holder.icon = view.findViewById(R.id.img);
                holder.titleView = view.findViewById(R.id.task_list_tx1);
                holder.subtitleView = view.findViewById(R.id.task_list_tx2);
                holder.actionButton = view.findViewById(R.id.btn);
                holder.coinView = view.findViewById(R.id.task_coin);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (AdItemViewHolder) view.getTag();
            }

            final String pkgName = ad.mPkgName;

            // Row state keys: name plus "sp" means claimed (written by AdStateCallback), name plus
            // "an" means downloaded and install started (written in onFinished), and "package:"
            // plus name plus "remove" is written by the package listener after an install.
            String mSpPkg = PrefsHelper.getInstance(getContext()).getString(pkgName + "sp");
            String mSpPkgAn = PrefsHelper.getInstance(getContext()).getString(pkgName + "an");
            String removePkg = PrefsHelper.getInstance(getContext()).getString("package:" + pkgName + "remove");
            boolean packageAvailable = AdUtils.isPackageAvailable(getContext(), pkgName);

            // Claimed wins over downloaded, which wins over fresh; the remove check may then
            // switch to claim, and the last check restores claimed. Example: "sp" and "an" set and
            // the app installed gives claimed, then claim, then claimed again.
            if (!TextUtils.isEmpty(mSpPkg) && pkgName.equals(mSpPkg)) {
                holder.actionButton.setBackgroundResource(R.drawable.sw_btn_ylq);
                holder.actionButton.setText("已领取");
            } else if (!TextUtils.isEmpty(mSpPkgAn)) {
                holder.actionButton.setBackgroundResource(R.drawable.sw_btn_dklq);
                holder.actionButton.setText("安装");
            } else {
                holder.actionButton.setBackgroundResource(R.drawable.sw_btn_down);
                holder.actionButton.setText("下载");
            }
            if (!TextUtils.isEmpty(removePkg)) {
                installedPkg = removePkg.substring(8);
                if (packageAvailable && pkgName.equals(installedPkg)) {
                    holder.actionButton.setBackgroundResource(R.drawable.sw_btn_dklq);
                    holder.actionButton.setText("领取");
                }

            }

            if (!TextUtils.isEmpty(mSpPkg) && pkgName.equals(mSpPkg) && packageAvailable && pkgName.equals(installedPkg)) {
                holder.actionButton.setBackgroundResource(R.drawable.sw_btn_ylq);
                holder.actionButton.setText("已领取");
            }


            downloader = ApkDownloader.getInstance();

            Glide.with(view.getContext()).load(ad.mIconUrl).into(holder.icon);
            holder.titleView.setText(ad.mSubTitle);

            String originalText = "要求：注册试玩" + showSeconds + "秒";

            int colorStart = "要求：注册试玩".length();
            // "要求：注册试玩" is 7 characters, so for 60 seconds the red span runs from 7 to 7 + 2 + 1 =
            // 10, covering "60秒".
            int colorEnd = colorStart + ("" + showSeconds).length() + 1;
            AdUtils.setStyledText(view.getContext(), holder.subtitleView, originalText, colorStart, colorEnd, Color.RED, 1.1f);

            holder.coinView.setText("奖励：+" + coinNumber + coinName);

            holder.actionButton.setTag(position);

            // The APK file is the md5 of the download URL plus ".apk" in the external Download
            // folder; onFinished and the click branches rebuild the same path to find it.
            final String s = AdUtils.md5(ad.mDownloadUrl);
            String name = s + ".apk";
            final AdItemViewHolder finalHolder = holder;

            // A task and listener are added each time the row is bound; the listener updates
            // finalHolder, the holder of the view bound at that time.
            downloader.addTask(ad.mDownloadUrl, Environment.getExternalStorageDirectory() + "/Download/", name,
                    new ApkDownloadListener() {
                        @Override
                        public void onFinished(String outputPath) {
                            Log.e("TMSDK", "onFinished");
                            isDownloading = false;
                            Toast.makeText(getContext(), "下载完成!", Toast.LENGTH_SHORT).show();
                            finalHolder.actionButton.setText("安装");
                            finalHolder.actionButton.setBackgroundResource(R.drawable.sw_btn_dklq);
                            String name = AdUtils.md5(ad.mDownloadUrl) + ".apk";
                            apkPath = Environment.getExternalStorageDirectory() + "/Download/" + name;

                            if (AdUtils.fileExists(apkPath)) {
                                Log.i("TAG", "安装" + apkPath + "包名" + name);
                                DownloadUtils.installDownloadedApk(Uri.parse(apkPath), getContext());
                                AdController.getInstance().reportDownloadFinish(ad, apkPath);
                                PrefsHelper.getInstance(getContext()).putString2(ad.mPkgName + "an", ad.mPkgName);

                            } else {
                                Toast.makeText(getContext(), "没有此apk,请再次点击下载", Toast.LENGTH_SHORT).show();
                                finalHolder.actionButton.setText("下载");
                                finalHolder.actionButton.setBackgroundResource(R.drawable.sw_btn_down);
                            }
                        }

                        @Override
                        public void onProgress(float v) {
                            // Only looks up the button of the row when it is visible.
                            refreshVisibleItem(position);
                        }

                        @Override
                        public void onPause() {
                            Log.e("TMSDK", "onPause");
                            Toast.makeText(getContext(), "暂停了!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            finalHolder.actionButton.setText("下载");
                            Log.e("TMSDK", "onCancel");
                            isDownloading = false;
                            Toast.makeText(getContext(), "下载已取消!", Toast.LENGTH_SHORT).show();
                        }
                    });

            final View finalView = view;
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    long currentTime = System.currentTimeMillis();

                    // Debounce, e.g. last accepted 10000 ms and now 10800 ms gives 800, not over
                    // 1000, so the press is rejected; lastClickTime moves only on an accepted
                    // press.
                    if ((currentTime - lastClickTime) > 1000) {

                        String btnText = finalHolder.actionButton.getText().toString();

                        // Dispatches on the button label, so these cases must match the exact
                        // texts the state code sets.
                        switch (btnText) {
                            case "已领取":
                                Toast.makeText(getContext(), "今日已经试玩过，请明日继续", Toast.LENGTH_SHORT).show();
                                break;

                            case "下载":
                                // The bare package key holds the last timer finish time written by
                                // AdStateCallback; under 24 hours the press is refused, after that
                                // the key is removed and the download path continues.
                                String pgkName = PrefsHelper.getInstance(getContext()).getString(ad.mPkgName);
                                if (!TextUtils.isEmpty(pgkName)) {
                                    String diffHours = TimeUtils.getDiffHours(pgkName, TimeUtils.getToday());
                                    boolean flag = Double.parseDouble(diffHours) > 24;
                                    if (!flag) {
                                        Toast.makeText(getContext(), "今日已经试玩过，请明日继续", Toast.LENGTH_SHORT).show();
                                        return;

                                    } else {
                                        PrefsHelper.getInstance(getContext()).remove2(ad.mPkgName);
                                    }

                                }
                                {
                                    boolean packageAvailable = AdUtils.isPackageAvailable(getContext(), ad.mPkgName);
                                    // An app already on the device is dropped from the list and
                                    // saved under its name plus "pb", which AdListCallback filters
                                    // out on the next load.
                                    if (packageAvailable) {
                                        ads.remove(position);
                                        notifyDataSetChanged();
                                        Toast.makeText(getContext(), "APP已安装,屏蔽", Toast.LENGTH_SHORT).show();
                                        PrefsHelper.getInstance(getContext()).putString2(ad.mPkgName + "pb", ad.mPkgName);
                                        Log.i("TAG", "屏蔽的包名" + ad.mPkgName);
                                        String removePbPkg = PrefsHelper.getInstance(getContext()).getString(ad.mPkgName + "pb");
                                        Log.i("TAG", "获取屏蔽的包名" + removePbPkg);
                                        break;
                                    }


                                    Log.e("TMSDK", "isDowning  =" + isDownloading);
                                    if (isDownloading) {
                                        Toast.makeText(getContext(), "下载中，请稍后...", Toast.LENGTH_SHORT).show();

                                    } else {
                                        final String s = AdUtils.md5(ad.mDownloadUrl);
                                        String name = s + ".apk";
                                        String absolutePath = Environment.getExternalStorageDirectory() + "/Download/" + name;

                                        // A file already on disk switches the row to install
                                        // instead of downloading again.
                                        if (AdUtils.fileExists(absolutePath)) {
                                            setToInstall(position, finalView);
                                            Toast.makeText(getContext(), "已下载,请安装", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            isDownloading = true;
                                            Toast.makeText(getContext(), "已加入下载队列中,请稍等...", Toast.LENGTH_SHORT).show();
                                            AdController.getInstance().queueDownload(ad);

                                        }
                                        // 系统是否有此任务在进行
                                        if (!TextUtils.isEmpty(ad.mDownloadUrl) && !downloader.isRunning(ad.mDownloadUrl)) {
                                            downloader.start(ad.mDownloadUrl);
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Thread.sleep(1000);
                                                        AdController.getInstance().startDownloadTask(ad);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();

                                        }
                                    }
                                }
                                break;

                            case "安装":
                                String s1 = AdUtils.md5(ad.mDownloadUrl);
                                String name1 = s1 + ".apk";
                                apkPath = Environment.getExternalStorageDirectory() + "/Download/" + name1;

                                // A missing file puts the row back to download so the next press
                                // fetches it again.
                                if (AdUtils.fileExists(apkPath)) {
                                    Log.i("TAG", "安装" + apkPath + "包名" + name1);
                                    DownloadUtils.installDownloadedApk(Uri.parse(apkPath), getContext());
                                } else {
                                    Toast.makeText(getContext(), "没有此apk,请再次点击下载", Toast.LENGTH_SHORT).show();
                                    resetToDownload(position, finalView);
                                }
                                break;

                            case "领取":
                                if (!TextUtils.isEmpty(String.valueOf(position))){
                                    // Passes the claim to ItemClickHandler, which launches the app
                                    // and starts the timer.
                                    itemClickListener.onItemClick(position,ad.mPkgName);
                                }


                                break;

                        }

                        lastClickTime= currentTime;
                    }else {
                        Toast.makeText(getContext(), "不要重复点击", Toast.LENGTH_SHORT).show();

                    }
                }
            });
              // 获取安装好的静默安装pkgName
            PackageNameNotifier.getInstance().setListener(new PackageNameNotifier.OnPackageListener() {
                @Override
                public void onPackage(String pakeName) {
                    if (!TextUtils.isEmpty(pakeName)) {
                        Log.e("TAG", "安装完成" + pakeName);
                        setToReceive(position, finalView);
                        PrefsHelper.getInstance(getContext()).putString2(pakeName + "remove", pakeName);
                        TxUiManage.reportInstall(pakeName.substring(pakeName.indexOf(":")+1));
                    }
                }
            });
    return view;
}

    /**
     * Maps an adapter position to a child view the same way markAsReceived does; rows outside the
     * visible range are ignored.
     */
    private void refreshVisibleItem(int position) {
        if (adListView == null) {
            return;
        }
        int firstVisiblePosition = adListView.getFirstVisiblePosition();
        int lastVisiblePosition = adListView.getLastVisiblePosition();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // 获取特定item的视图
            View view = adListView.getChildAt(position - firstVisiblePosition);
            Button button = view.findViewById(R.id.btn);

        }
    }

        private void resetToDownload(int refreshItemPostion, View itemView) {
            // Returns only when the position is greater than ads.size(); otherwise the row is
            // restyled through the holder tagged on itemView.
            if (refreshItemPostion > ads.size()) {
                Log.e("TAG", "error：超出列表范围");
                return;
            }
            resetHolder = (AdItemViewHolder) itemView.getTag();
            resetHolder.actionButton.setText("下载");
            resetHolder.actionButton.setBackgroundResource(R.drawable.sw_btn_down);


        }

        // 设置item 安装按钮
        private void setToInstall ( int refreshItemPostion, View itemView){
            if (refreshItemPostion > ads.size()) {
                Log.e("TAG", "error：超出列表范围");
                return;
            }
            installHolder = (AdItemViewHolder) itemView.getTag();
            installHolder.actionButton.setText("安装");
            installHolder.actionButton.setBackgroundResource(R.drawable.sw_btn_dklq);
        }

        // 在item 安装完成时设置领取按钮
        private void setToReceive ( int refreshItemPostion, View itemView){
            if (refreshItemPostion > ads.size()) {
                Log.e("TAG", "error：超出列表范围");
                return;
            }
            receiveHolder = (AdItemViewHolder) itemView.getTag();
            receiveHolder.actionButton.setText("领取");
            receiveHolder.actionButton.setBackgroundResource(R.drawable.sw_btn_dklq);
            // Rebinds all rows so getView re-reads each row's prefs state.
            notifyDataSetChanged();
            Log.e("TAG", "安装完成领取");

        }

        class AdItemViewHolder {
            ImageView icon;
            TextView titleView;
            TextView subtitleView;
            Button actionButton;
            TextView coinView;
        }

        /**
         * Null until AdListCallback calls setItemClickListener after building the adapter.
         */
        private ItemClickListener itemClickListener;

        // 定义接口用于监听按钮点击事件
        public interface ItemClickListener {
            void onItemClick(int position , String pkgName);
        }

        // 提供方法设置监听器
        void setItemClickListener (ItemClickListener listener){
            this.itemClickListener = listener;
        }


    }

}
