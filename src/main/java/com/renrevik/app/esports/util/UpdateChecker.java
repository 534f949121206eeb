/*
 * Checks the server for a newer app version and, from the same response, refreshes the cached
 * splash advert and may prepare a guest login prompt. A single shared instance remembers the last
 * activity passed to checkUpdate. The dialogs, the download-service start and the APK cleanup all
 * use that activity. When a newer version exists and no download with a matching id is running,
 * the old APK is deleted and an upgrade dialog offers to start UpdateService.
 */
package com.renrevik.app.esports.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.bean.UpdateVersion;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.DialogUpGrade;
import com.renrevik.app.esports.dialog.DialogVisition;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.service.UpdateService;
import com.renrevik.app.esports.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 版本更新检测
 */

public class UpdateChecker {
    /**
     * Created on the first getInstance call and reused afterward; activity is overwritten by each
     * checkUpdate, so dialogs attach to the latest caller.
     */
    private static UpdateChecker instance;

    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    private DialogUpGrade upgradeDialog;
    private Activity activity;

    /**
     * @param isMain      为false时，已是最新版本也会提示
     * @param betterDialog 加载对话框
     */
    public void checkUpdate(Activity mActivity, final boolean isMain, BetterDialog betterDialog) {
        // Stored before the request so the asynchronous callback and its dialogs use this
        // activity.
        activity = mActivity;
        HashMap<String, String> map = new HashMap<>();
        NetClient.Companion.getInstance().request(R.string.update_url, map, new BetterListener<UpdateVersion>() {
            @Override
            public void onData(UpdateVersion updateVersion) {

                // The splash cache is refreshed on every response, before any version logic; the
                // guest prompt applies only to main-screen checks.
                cacheSplashAdvert(updateVersion);
                if (isMain) {
                    showTouristMessage(updateVersion.touristMessage);
                }

                // Continues when update prompts are enabled, when the server marks the update as
                // forced with any nonzero value, or on a manual check (isMain false); otherwise
                // nothing more happens.
                if (BaseApplication.getInstance().isUpdatePromptEnabled() || updateVersion.isForceUpdate != 0 || !isMain) {

                    // Dots are removed and the digits are read as one number, e.g. "1.2.3" becomes
                    // 123, which is compared with the current version code. A version containing
                    // other non-digit characters makes parseLong throw.
                    long versionLong = Long.parseLong(updateVersion.version.replace(".", ""));

                    long curVersionLong = Long.parseLong(CommonUtils.getVersionCode());
                    if (versionLong > curVersionLong) {
                        // 最新版本正在下载中，提醒用户
                        DownloadManager.Query query = new DownloadManager.Query();
                        // Looks for a running download whose id equals that number. If one is
                        // found, the user is told it is downloading and no dialog appears. Query
                        // errors are logged and the check continues.
                        query.setFilterById(versionLong);
                        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
                        Cursor c = null;
                        try {
                            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                            c = dm.query(query);
                            if (c != null && c.moveToNext()) {
                                ToastUtil.show("正在下载最新安装包", Toast.LENGTH_SHORT);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {
                            if (c != null) {
                                c.close();
                            }
                        }

                        // Deletes the APK named for the installed version before showing the
                        // dialog.
                        deleteOldApk();
                        showUpdateDialog(updateVersion, isMain);

                    } else if (!isMain) {
                        ToastUtil.show("当前已经是最新版本", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public Type getDataType() {
                // Tells the network client to parse the response as a NetGsonBean wrapping
                // UpdateVersion.
                return new com.google.gson.reflect.TypeToken<NetGsonBean<UpdateVersion>>() {
                }.getType();
            }
        }, betterDialog);
    }

    /**
     * Skipped on main-screen checks while the guide is still pending. Forced mode is passed only
     * when isForceUpdate equals 1.
     */
    private void showUpdateDialog(final UpdateVersion updateVersion, boolean isMain) {
        if (BaseApplication.getInstance().isGuideFirst() && isMain) {
            return;
        }
        upgradeDialog = new DialogUpGrade(activity, updateVersion, updateVersion.isForceUpdate == 1, new DefaultListener() {
            @Override
            public void onReset() {
                super.onReset();
                upgradeDialog.dismiss();
                // Confirming dismisses the dialog and starts UpdateService with the app name,
                // version and download URL; on Android O and later it is started as a foreground
                // service.
                Intent updateIntent = new Intent(activity, UpdateService.class);
                updateIntent.putExtra("titleId", R.string.app_name);
                updateIntent.putExtra("version_name", updateVersion.version);
                updateIntent.putExtra("url", updateVersion.downloadUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(updateIntent);
                } else {
                    activity.startService(updateIntent);
                }
            }

            @Override
            public void onOpen() {
                super.onOpen();
                upgradeDialog.dismiss();
            }
        });
        upgradeDialog.show();
        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // For forced updates the key listener consumes back events with repeat count 0, so the
        // back key cannot close the dialog.
        if (updateVersion.isForceUpdate == 1) {
            DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0;
                }
            };
            upgradeDialog.setOnKeyListener(keylistener);
        }
    }

    /**
     * 删除旧的APK安装包
     */
    public void deleteOldApk() {
        // Uses the app's external files directory when storage is mounted and that directory is
        // available, and internal files otherwise. It removes "<app name>v<version name>.apk"
        // there, e.g. "<app name>v1.0.apk" for version 1.0; a missing file is ignored.
        File file;
        if (StorageUtils.isExternalStorageMounted()) {
            file = activity.getExternalFilesDir(null);
            if (file == null) {
                file = activity.getFilesDir();
            }
        } else {
            file = activity.getFilesDir();
        }

        String filePath = file.toString() + "/" + activity.getResources().getString(R.string.app_name) + "v" + CommonUtils.getVersionName() + ".apk";
        File apkFile = new File(filePath);
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }

    /**
     * Builds the guest message dialog only when no login token is stored and the guide has already
     * been passed; its confirm action opens the login screen.
     */
    private void showTouristMessage(String content) {
        if(!TextUtils.isEmpty(BaseApplication.getToken())){
            return;
        }


        if (BaseApplication.getInstance().isGuideFirst()) {
            return;
        }

        new DialogVisition(activity, content, new DefaultListener() {
            @Override
            public void onReset() {
                super.onReset();
                Navigator.openLogin(activity); //用户登录
            }
        });

    }

    /**
     * Copies display flags and the guest message into the advert info, creating an empty one when
     * the response has none, and stores it in every branch. Without an image URL it stops there.
     * If the URL matches the stored one and a saved file path exists, that path is reused.
     * Otherwise the info is stored without a path, and the image, resized to screen width, is
     * downloaded and saved in the background, which fills in the path later.
     */
    private void cacheSplashAdvert(UpdateVersion updateVersion){
        SplashInfo advertResp = updateVersion.advertResp;
        if(advertResp==null){
            advertResp = new SplashInfo();
        }
        advertResp.advertScreenShowType = updateVersion.advertScreenShowType;
        advertResp.advertType = updateVersion.advertType;
        advertResp.touristMessage = updateVersion.touristMessage;
        advertResp.examineStatus = updateVersion.examineStatus;

        if(TextUtils.isEmpty(advertResp.imageurl)){
            BaseApplication.setSplashInfo(advertResp);
            return;
        }
        SplashInfo oldSplashInfo = BaseApplication.getSplashInfo();
        if(oldSplashInfo!=null&&advertResp.imageurl.equals(oldSplashInfo.imageurl)&&!TextUtils.isEmpty(oldSplashInfo.imgPath)){
            // 广告地址相同，且已保存到本地
            advertResp.imgPath = oldSplashInfo.imgPath;
            BaseApplication.setSplashInfo(advertResp);
            return;
        }
        BaseApplication.setSplashInfo(advertResp);

        //cache image
        final SplashInfo finalAdvertResp = advertResp;
        String imageUrl = ImageUrls.appendResize(advertResp.imageurl, CommonUtils.getScreenWidth());
        GlideHelper.with(activity).asBitmap().load(imageUrl)
                .into(new SplashImageTarget(this, finalAdvertResp, imageUrl));
    }


}
