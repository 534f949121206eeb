package com.tencent.tmsecure.ad.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdStateListener;
import com.tencent.tmsecure.ad.util.AdTaskHolder;
import com.tencent.tmsecure.ad.util.AdTaskInfo;
import com.tencent.tmsecure.ad.util.AdUtils;
import com.tencent.tmsecure.ad.util.DownloadUtils;
import com.tencent.tmsecure.ad.util.ImageLoader;
import com.tencent.tmsecure.ad.util.SetInfo;
import com.tencent.tmsecure.ad.util.TaskStatus;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

/**
 * Base of the reward ad screens. checkChannel (called at the end of the subclass's onCreate, once
 * the extras are read) loads the ad and its coin task for showType through TxUiManage.getAd on a
 * worker thread, adds the task to TxUiManage's listened tasks (so its download, install and
 * submission are followed) and calls onAdReady on the main thread. A screen without showType
 * (the play list) loads its own ads. The subclasses report the ad's states through AdController
 * to their own listener, which tells adStateListener.
 */
public class TxBaseActivity extends Activity {

    private static final int REQUEST_STORAGE = 1233;

    /** The caller's listener, set by TxUiManage before the screen starts. */
    public static AdStateListener adStateListener;

    protected Context context;
    /** Package of the ad's app. */
    protected String packageName;
    protected StyleAdEntity mAdEntity;
    protected TxUiManage.AdShowType showType;
    protected Button downloadButton;
    protected Button actionButton;
    protected TaskStatus taskStatus;
    /** The ad and its coin task, as listened by TxUiManage. */
    protected AdTaskInfo requestInfo;
    protected CoinTask coinTask;
    protected SetInfo setInfo;
    /** Two loaders, as each shows one image at a time. */
    protected ImageLoader adViewState;
    protected ImageLoader iconLoader;
    protected boolean hasReportedShow;
    protected boolean hasReportedLoad;
    protected long lastClickTime;
    protected boolean isDownloading;
    /** File name of the APK in the Download folder. */
    protected String strApkPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        adViewState = new ImageLoader();
        iconLoader = new ImageLoader();
    }

    /**
     * Without a channel the screen reports the load failure and closes. Otherwise it takes the
     * settings (credit unit 金币) and loads the ad of showType for task type (103 app, 104 video).
     */
    protected void checkChannel(String channel, int type, String pkg) {
        AdUtils.logDebug("checkChannel channel=" + channel + " type=" + type + " pkg=" + pkg);
        if (TextUtils.isEmpty(channel)) {
            showToast("请设置渠道号", false);
            AdController.getInstance().reportLoadFail("channel");
            finishSafely();
            return;
        }
        setInfo = new SetInfo();
        setInfo.setCreditName("金币");
        if (showType != null) {
            loadAd();
        }
    }

    private void loadAd() {
        final Context appContext = getApplicationContext();
        final TxUiManage.AdShowType type = showType;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AdTaskHolder holder = TxUiManage.getAd(appContext, type);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (holder == null || holder.getStyleAdEntity() == null) {
                            AdController.getInstance().reportLoadFail("no ad");
                            showToast("暂无广告，请稍后再试", false);
                            finishSafely();
                            return;
                        }
                        mAdEntity = holder.getStyleAdEntity();
                        coinTask = holder.getCoinTask();
                        packageName = mAdEntity.mPkgName;
                        requestInfo = new AdTaskInfo();
                        requestInfo.setAdEntity(mAdEntity);
                        requestInfo.setCoinTask(coinTask);
                        requestInfo.setStartTime(System.currentTimeMillis());
                        TxUiManage.addToListenList(requestInfo);
                        onAdReady();
                    }
                });
            }
        }).start();
    }

    /** The ad (mAdEntity) is loaded: show it. */
    protected void onAdReady() {
    }

    /**
     * Reports the ad's event (展示, 点击, 下载开始...) for the channel.
     */
    protected void reportAdCallback(String event, int type, String channel) {
        AdUtils.logDebug("上报 " + event + " type=" + type + " channel=" + channel
                + " pkg=" + (mAdEntity != null ? mAdEntity.mPkgName : null));
    }

    /**
     * A click on the ad: reports it (and the display, if not yet), then installs the APK already
     * downloaded, starts its download, or opens the ad's page.
     */
    public void handleAdClick() {
        if (mAdEntity == null) {
            return;
        }
        if (taskStatus == TaskStatus.DOWNLOAD_FINISH) {
            isDownloading = false;
        }
        if (System.currentTimeMillis() - lastClickTime <= 2000 || isDownloading) {
            showToast("正在下载中...", false);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (!hasReportedShow) {
            AdController.getInstance().reportShow(mAdEntity);
            hasReportedShow = true;
        }
        if (!hasReportedLoad) {
            AdController.getInstance().reportLoad(mAdEntity);
            hasReportedLoad = true;
        }
        if (!TextUtils.isEmpty(mAdEntity.mDownloadUrl)) {
            strApkPath = AdUtils.md5(mAdEntity.mDownloadUrl) + ".apk";
            String strDownloadPath = DownloadUtils.getDownloadPath(strApkPath);
            if (AdUtils.fileExists(strDownloadPath)) {
                DownloadUtils.installApk(getApplicationContext(), Uri.parse(strDownloadPath));
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                requestStoragePermissions();
            } else {
                startDownload();
            }
        } else if (!TextUtils.isEmpty(mAdEntity.mJumpUrl)) {
            Intent intent = new Intent(this, TxWebViewActivity.class);
            intent.putExtra("Title", mAdEntity.mMainTitle);
            intent.putExtra("Url", mAdEntity.mJumpUrl);
            startActivity(intent);
        }
    }

    /**
     * Downloads the APK with DownloadManager into Download/strApkPath; TxUiManage hears its end
     * through the download id kept in requestInfo, then installs it.
     */
    public void startDownload() {
        if (mAdEntity == null || TextUtils.isEmpty(mAdEntity.mDownloadUrl)) {
            return;
        }
        showToast("开始下载" + mAdEntity.mSubTitle + "...", false);
        try {
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            strApkPath = AdUtils.md5(mAdEntity.mDownloadUrl) + ".apk";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mAdEntity.mDownloadUrl));
            request.setAllowedOverRoaming(false);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, strApkPath);
            long downloadId = dm.enqueue(request);
            isDownloading = true;
            if (requestInfo != null) {
                requestInfo.setDownloadId(downloadId);
            }
            AdController.getInstance().reportDownloadStart(mAdEntity);
        } catch (Exception e) {
            e.printStackTrace();
            isDownloading = false;
            showToast("下载失败", false);
        }
    }

    /**
     * Asks for storage access where downloads need it (Android 6 to 9), then starts the download.
     */
    protected void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        startDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                showToast("没有存储权限，无法下载", false);
            }
        }
    }

    protected void showToast(String msg, boolean isLong) {
        Toast.makeText(getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected void finishSafely() {
        try {
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
