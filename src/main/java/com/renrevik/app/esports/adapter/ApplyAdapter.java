/*
 * Drives the action button of each app row through a four-step flow: download the apk, install it,
 * register inside the app, then launch it. bindButton derives ApplyInfo.state from three checks:
 * whether the package is installed, whether its apk already sits at getApkPath, and
 * registerStatus. A click then dispatches on that state to startDownload, installApk, promptLogin
 * or handleRegisterOrLaunch. Each step reports a numbered status through reportStatus, and the
 * reply to a register report can grant points. The pendingRefresh flag, set on clicks and finished
 * downloads, makes the list rebind when the hosting activity is shown again.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.ApplyInfo;
import com.renrevik.app.esports.bean.IntegralBean;
import com.renrevik.app.esports.bean.SplashInfo;
import com.renrevik.app.esports.callback.ActionListener;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.constants.GlobalConstant;
import com.renrevik.app.esports.dialog.DialogVisition;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view.progress.ProgressButton;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class ApplyAdapter extends RecyclerAdapter {


    /**
     * Host activity used for package checks, dialogs, app launches and lifecycle hooks; the hooks
     * attach only when it is an AppBaseActivity.
     */
    Activity activity;

    public ApplyAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // Registers lifecycle hooks once per adapter, so downloads stop when the activity is
        // disabled and button states refresh when it is shown.
        observeActivity();
    }

    /*
     * @state : 按钮显示状态
     * @applyStyle : 1积分墙| 2下载
     */
    protected void bindButton(final ProgressButton mBtnState, TextView mTvPop, ApplyInfo applyInfo, int applyStyle) {
        updatePopView(mTvPop, applyInfo);
        // The style is stored on the item because the download listener restores the matching text
        // color on completion and has no access to this argument.
        applyInfo.applyStyle = applyStyle;
        // The drawable, background, progress and color are reset first, because a recycled button
        // keeps whatever the branches below set for its previous row.
        mBtnState.setCompoundDrawables(null, null, null, null);
        mBtnState.setBackgroundColor(ContextCompat.getColor(activity, R.color.apply_btn_bg));
        mBtnState.setProgress(0);
        mBtnState.setTextColor(ContextCompat.getColor(context, applyInfo.applyStyle == 1 ? R.color.accent_highlight : R.color.apply_btn_text_download));

        // State is recomputed from the device on every bind. Installed with registerStatus 0 gives
        // 3 ("注册", register), and installed otherwise gives 4 ("启动", launch). Not installed but
        // with the apk file present gives 2 ("安装", install); anything else gives 1. For example,
        // an uninstalled app whose apk finished downloading earlier shows the install label rather
        // than downloading again.
        if (AppUtils.isPackageInstalled(activity, applyInfo.packageName)) {
            if (applyInfo.registerStatus == 0) {
                applyInfo.state = 3;
                mBtnState.setText("注册");
            } else {
                applyInfo.state = 4;
                mBtnState.setText("启动");
            }
        } else {
            if (fileExists(getApkPath(applyInfo))) {
                applyInfo.state = 2;
                mBtnState.setText("安装");
            } else {
                applyInfo.state = 1;
                // In state 1 the points style shows integralLabel, while the download style shows
                // a download label with a right-side icon on a plain background.
                if (applyStyle == 1) {
                    mBtnState.setText(integralLabel(applyInfo.integral));
                } else if (applyStyle == 2) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.home_down_icon);
                    // Compound drawables need explicit bounds; using the drawable's minimum size
                    // draws it at its natural dimensions.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mBtnState.setCompoundDrawables(null, null, drawable, null);
                    mBtnState.setBackgroundColor(ContextCompat.getColor(activity, R.color.btn_plain_bg));
                    mBtnState.setText("立即下载");
                }
            }
        }
        // The listener reads applyInfo.state at click time, so it follows changes made later by
        // the download listener without a rebind.
        mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(mBtnState, applyInfo);
            }
        });


        // A running task keeps reporting to the button it was started with. On rebind the task is
        // cancelled and a new one is started against the current button, so progress appears on
        // the visible view.
        BaseDownloadTask downloadTask = applyInfo.downloadTask;
        if (downloadTask != null && downloadTask.isRunning()) {
            applyInfo.downloadTask.cancel();
            startDownload(mBtnState, applyInfo);
        }
    }

    /**
     * A null view means the row has no pop label, so nothing is done.
     */
    private void updatePopView(TextView mTvPop, ApplyInfo applyInfo) {
        if (mTvPop == null) {
            return;
        }
        // Net result: in spread mode the label shows, fading over 1000 ms, unless the app is
        // installed and registered. Outside spread mode it shows only for an installed app that is
        // not yet registered.
        if (GlobalConstant.IS_SPREAD) {
            mTvPop.setVisibility(View.VISIBLE);
            AuthStatusUtils.fadeOut(mTvPop, 1000);
        } else {
            mTvPop.setVisibility(View.GONE);
        }

        if (AppUtils.isPackageInstalled(activity, applyInfo.packageName)) {
            if (applyInfo.registerStatus == 0) {
                if (GlobalConstant.IS_SPREAD) {
                } else {
                    mTvPop.setVisibility(View.VISIBLE);
                    AuthStatusUtils.fadeOut(mTvPop, 1000);
                }
            } else {
                if (GlobalConstant.IS_SPREAD) {
                    mTvPop.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * In spread mode 50 gives "50积分"; otherwise the fixed trial text "试用" is returned whatever the
     * value.
     */
    private String integralLabel(int integral) {
        String resultStr = "";
        if (GlobalConstant.IS_SPREAD) {
            resultStr = integral + "积分";
        } else {
            resultStr = "试用";
        }
        return resultStr;
    }

    /**
     * Set by any button click and by a finished download, and cleared in onShow. It defers a full
     * rebind until the user returns from the installer, login screen or launched app, so states
     * are recomputed from the device.
     */
    private boolean pendingRefresh;

    private void observeActivity() {
        // Hosts that are not AppBaseActivity get no hooks, so for them downloads are not cancelled
        // and pendingRefresh is never consumed.
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).addLifeListener(new ActionListener() {
                @Override
                public void onEnable() {

                }

                @Override
                public void onDisable() {
                    cancelDownloads();
                }

                @Override
                public void onShow() {
                    if (pendingRefresh) {
                        pendingRefresh = false;
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onHide() {

                }
            });
        }
    }

    private void onButtonClick(final ProgressButton mBtnState, final ApplyInfo applyInfo) {
        // The flag is set before dispatch, so any outcome, including leaving for the installer or
        // another app, triggers a rebind on return.
        pendingRefresh = true;
        // The state comes from the last bindButton or the download listener; a value outside 1 to
        // 4 does nothing.
        switch (applyInfo.state) {
            case 1:
                startDownload(mBtnState, applyInfo);
                break;
            case 2:
                installApk(getApkPath(applyInfo), applyInfo);
                break;
            case 3:
                // State 3 goes through the login check first; only a logged-in user reaches the
                // register report.
                promptLogin(applyInfo);
                break;
            case 4:
                handleRegisterOrLaunch(4, applyInfo);
                break;
        }

    }

    private void promptLogin(final ApplyInfo applyInfo) {
        // A non-empty token counts as logged in.
        String token = BaseApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            handleRegisterOrLaunch(3, applyInfo);
            return;
        }

        // The default not-logged-in prompt is replaced by the splash touristMessage whenever
        // splash info is present.
        SplashInfo splashInfo = BaseApplication.getSplashInfo();
        String message = "您还没有登录，快去登录吧";
        if (splashInfo != null) {
            message = splashInfo.touristMessage;
        }
        new DialogVisition(activity, message, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                // Confirming through onReset opens the login screen; onOpen only runs the default
                // handling.
                Navigator.openLogin(activity);
            }
        });
    }

    private void cancelDownloads() {
        // A null list returns early, and rows that are not ApplyInfo are skipped.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof ApplyInfo)) {
                continue;
            }
            ApplyInfo applyInfo = (ApplyInfo) items.get(i);
            BaseDownloadTask downloadTask = applyInfo.downloadTask;
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }
    }


    private void startDownload(final ProgressButton mBtnState, final ApplyInfo applyInfo) {
        // A new task is created on each call and replaces the one stored on the item; bindButton
        // cancels a running task before calling this.
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(applyInfo.downloadAddress);
        // With force re-download off, FileDownloader can reuse a complete file already at the same
        // path instead of fetching it again.
        downloadTask.setForceReDownload(false);

        final String apkPath = getApkPath(applyInfo);
        downloadTask.setPath(apkPath);
        downloadTask.setListener(new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                mBtnState.setCompoundDrawables(null, null, null, null);
                mBtnState.setText("连接中");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The 0.1 factors cancel, so percent is soFarBytes / totalBytes * 100, truncated.
                // For example, 512 of 2048 bytes gives 51.2 / 204.8 * 100 = 25. Float math keeps
                // the ratio from truncating to 0.
                float total = totalBytes * 0.1F;
                float now = soFarBytes * 0.1F;
                int percent = (int) (now / total * 100);
                mBtnState.setProgress(percent);
                mBtnState.setText(percent + "%");
                mBtnState.setTextColor(ContextCompat.getColor(ApplyAdapter.this.context, R.color.tab_text_normal));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // On completion the item moves to state 2 and reports type 1 (download done). The
                // button gets its style's normal color back, and the install starts at once.
                pendingRefresh = true;
                reportStatus(applyInfo, 1);
                applyInfo.state = 2;
                mBtnState.setProgress(0);
                mBtnState.setTextColor(ContextCompat.getColor(ApplyAdapter.this.context, applyInfo.applyStyle == 1 ? R.color.accent_highlight : R.color.apply_btn_text_download));
                mBtnState.setText("安装");
                String apkPath = task.getPath();
                installApk(apkPath, applyInfo);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                ToastUtil.show("下载失败", 0);
                // Rebinding recomputes the state from the file system and replaces the percentage
                // text with the proper label.
                notifyDataSetChanged();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.e("filee", "warn ");
            }
        });
        // Stored on the item so bindButton can restart it on rebind and cancelDownloads can stop
        // it.
        applyInfo.downloadTask = downloadTask;
        applyInfo.downloadTask.start();
    }


    /**
     * The type is 3 for register and 4 for launch; the app is launched first in both cases.
     */
    private void handleRegisterOrLaunch(final int type, final ApplyInfo applyInfo) {
        AppUtils.launchApp(activity, applyInfo.packageName);

        if (type == 3) {
            // isRegister makes the register report fire once per item object. delaySecond sets the
            // wait, so a value of 30 waits 30 000 ms before reportStatus runs.
            if (!applyInfo.isRegister) {
                applyInfo.isRegister = true;
                // new Handler() binds to the looper of the calling thread, here the UI thread
                // handling the click.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportStatus(applyInfo, type);
                    }
                }, applyInfo.delaySecond * 1000);
            }
        } else if (type == 4) {
            reportStatus(applyInfo, type);
        }
    }


    /**
     * Called from a state 2 click and from a completed download. The check below runs once per
     * call, so an install finished after the minute is not reported by that call.
     */
    private void installApk(final String apkPath, final ApplyInfo applyInfo) {
        AppUtils.installApk(activity, apkPath);
        Handler handler = new Handler();
        // After a minute, drop the apk and report the install if the package is present
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean installed = AppUtils.isPackageInstalled(activity, applyInfo.packageName);
                if (installed) {
                    // The apk is deleted only when the package is present, so a cancelled install
                    // keeps the file and the row stays in state 2.
                    AppUtils.deleteFile(getApkPath(applyInfo));
                    reportStatus(applyInfo, 2);
                }
            }
        }, 60 * 1000);
    }

    /**
     * Uses the app-specific external files dir when storage is mounted and that dir is available,
     * otherwise the internal files dir. getName keeps only the last path segment, so package a.b.c
     * gives <dir>/a.b.c.apk. The same path serves download, existence check, install and deletion.
     */
    private String getApkPath(ApplyInfo applyInfo) {
        File appFile;
        if (StorageUtils.isExternalStorageMounted()) {
            appFile = context.getExternalFilesDir(null);
            if (appFile == null) appFile = context.getFilesDir();
        } else {
            appFile = context.getFilesDir();
        }
        String apkName = new File(applyInfo.packageName + ".apk").getName();
        String apkPath = appFile.toString() + "/" + apkName;
        return apkPath;
    }


    /**
     * Any exception while building or checking the File returns false, the same as a missing file.
     */
    public boolean fileExists(String strFile) {
        boolean aFlag = false;
        try {
            File aFile = new File(strFile);
            aFlag = aFile.exists();
        } catch (Exception e) {
            return false;
        }
        if (!aFlag) {
            return false;
        }
        return true;
    }


    /*更新状态*/
    private void reportStatus(final ApplyInfo applyInfo, final int type) {
        // Type values used here are 1 for download done, 2 for installed, 3 for registered and 4
        // for launched. Each is sent as a string with the app id, without a loading dialog.
        String appId = applyInfo.id;
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("type", type + "");
        NetClient.getInstance().requestNoDialog(R.string.api_app_status_report, params, new BetterListener<IntegralBean>() {
            @Override
            public void onData(IntegralBean dataInfo) {
                // Only the reply to a register report grants points; other types ignore the body.
                if (type == 3) {
                    showIntegralReward(dataInfo, applyInfo);
                }
            }

            @Override
            public void onError(String errorNo, String errorMsg) {
                // Error messages are toasted, except "未登录" (not logged in), which is silenced.
                if (!errorMsg.equals("未登录")) {
                    ToastUtil.show(errorMsg, 0);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public Type getDataType() {

                // Gson needs the full generic wrapper type, which the anonymous TypeToken subclass
                // preserves, to parse the IntegralBean inside NetGsonBean.
                return new TypeToken<NetGsonBean<IntegralBean>>(){}.getType();
                
            }
        });
    }

    private void showIntegralReward(IntegralBean dataInfo, ApplyInfo applyInfo) {
        if (applyInfo != null) {
            // Marking the item registered makes the next bindButton show the launch state.
            applyInfo.registerStatus = 1;
        }
        // The toast and rebind happen only when points were granted. The UpdateViewEvent with code
        // 10 is posted for every reply, including zero points.
        if (dataInfo.integral > 0) {
            ToastUtil.show("恭喜获得" + dataInfo.integral + "积分", 0);
            notifyDataSetChanged();
        }
        EventBus.getDefault().post(new UpdateViewEvent(10, dataInfo.integral));
    }


    /**
     * Splits label on single spaces and adds one chip TextView per piece, so "MOBA 5v5" gives two
     * chips; a null or empty label hides the row.
     */
    protected void bindLabels(LinearLayout labelFlow, String label) {
        if (TextUtils.isEmpty(label)) {
            labelFlow.setVisibility(View.GONE);
            return;
        }
        String[] mLabels = label.split(" ");

        if (mLabels == null || mLabels.length == 0) {
            labelFlow.setVisibility(View.GONE);
            return;
        }
        labelFlow.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Chips get a 5 dp right margin between them and 3 dp padding on every side.
        int paddingRightLeft = CommonUtils.dipToPx(5);
        int disTop = CommonUtils.dipToPx(3);
        params.setMargins(0, 0, paddingRightLeft, 0);
        if (labelFlow != null) {
            // Old chips are removed first because recycled rows keep their children.
            labelFlow.removeAllViews();
        }
        for (int i = 0, length = mLabels.length; i < length; i++) {
            TextView tv = new TextView(activity);
            tv.setPadding(disTop, disTop, disTop, disTop);
            tv.setText(mLabels[i]);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine();
            tv.setLayoutParams(params);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            tv.setBackgroundResource(R.color.apply_label_bg);
            tv.setTextColor(ContextCompat.getColor(activity, R.color.apply_label_text));
            labelFlow.addView(tv);
        }
    }
}
