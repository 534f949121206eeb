package com.tencent.tmsecure.ad.util;

import android.content.Context;

import com.tencent.tmsecure.ad.ui.TxUiManage;
import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;

import java.util.ArrayList;

/**
 * Hands the states of the ad on screen to the listener of that screen (set in its onCreate). Every
 * report is dropped while no listener is set.
 */
public class AdController {

    private static final AdController instance = new AdController();
    private AdStateListener listener;

    private AdController() {
    }

    public static AdController getInstance() {
        return instance;
    }

    public synchronized void setAdStateListener(AdStateListener listener) {
        this.listener = listener;
    }

    private synchronized AdStateListener listener() {
        return listener;
    }

    public void reportLoadFail(String msg) {
        AdStateListener l = listener();
        if (l != null) {
            l.onLoadFail(msg);
        }
    }

    /** 展示 */
    public void reportShow(StyleAdEntity adEntity) {
        AdStateListener l = listener();
        if (l != null) {
            l.onAdDisplay(adEntity);
        }
    }

    /** The video ad was shown to its end: its display. */
    public void reportVideoFinished(StyleAdEntity adEntity) {
        reportShow(adEntity);
    }

    /** An ad of the play list was shown. */
    public void preloadAd(StyleAdEntity adEntity) {
        reportShow(adEntity);
    }

    /** 点击 */
    public void reportLoad(StyleAdEntity adEntity) {
        AdStateListener l = listener();
        if (l != null) {
            l.onAdClick(adEntity);
        }
    }

    /** The user asked for the app's download (a click on 下载). */
    public void queueDownload(StyleAdEntity adEntity) {
        reportLoad(adEntity);
    }

    /** 下载开始 */
    public void reportDownloadStart(StyleAdEntity adEntity) {
        AdStateListener l = listener();
        if (l != null) {
            l.onDownloadStart(adEntity);
        }
    }

    public void startDownloadTask(StyleAdEntity adEntity) {
        reportDownloadStart(adEntity);
    }

    /** 下载成功 */
    public void reportDownloadFinish(StyleAdEntity adEntity, String path) {
        AdStateListener l = listener();
        if (l != null) {
            l.onDownloadFinished(adEntity, path);
        }
    }

    /** 安装 */
    public void reportInstalled(StyleAdEntity adEntity, String path) {
        AdStateListener l = listener();
        if (l != null) {
            l.onInstalled(adEntity, path);
        }
    }

    /** The coin task of the ad was submitted. */
    public void reportSubmitted(StyleAdEntity adEntity) {
        AdUtils.logDebug("任务已提交 " + (adEntity != null ? adEntity.mPkgName : null));
    }

    /** 激活: the app was played for the required time. */
    public void reportAppOpened(StyleAdEntity adEntity) {
        AdStateListener l = listener();
        if (l != null) {
            l.onAppActive(adEntity);
        }
    }

    /**
     * The trial of an app of the play list reached its time: its activation, and an open app task
     * (103) of the day submitted for it through TxUiManage (which submits an app once in 10 hours).
     */
    public void reportCallback(StyleAdEntity adEntity) {
        reportAppOpened(adEntity);
        final Context context = TMSDKContext.getApplicationContext();
        final AdTaskInfo info = new AdTaskInfo();
        info.setAdEntity(adEntity);
        info.setStartTime(System.currentTimeMillis());
        new Thread(new Runnable() {
            @Override
            public void run() {
                CoinRequestInfo request = new CoinRequestInfo();
                request.accountId = TxUiManage.getAccountId(context);
                request.loginKey = TxUiManage.getLoginKey(context);
                ArrayList<Integer> types = new ArrayList<>();
                types.add(103);
                ArrayList<CoinTaskType> tasks = new ArrayList<>();
                ManagerProvider.getInstance().getCoinManager().GetTasks(request, types, new Coin(), tasks);
                for (CoinTaskType type : tasks) {
                    for (CoinTask task : type.coinTasks) {
                        if (info.getCoinTask() == null && task.task_status == 1) {
                            info.setCoinTask(task);
                        }
                    }
                }
                if (info.getCoinTask() != null) {
                    TxUiManage.addToListenList(info);
                    TxUiManage.processSubmitTask(context, info);
                }
            }
        }).start();
    }

    /** The play list asks for new ads the next time it is shown. */
    public void refreshAdList() {
        AdEntityCache.getInstance().clear();
    }

    /** The task is done: the screen ends. */
    public void notifyTaskFinished() {
        AdStateListener l = listener();
        if (l != null) {
            l.onAwakened();
        }
    }

    /** The screen is closed with the status reached. */
    public void notifyClosed(TaskStatus status) {
        AdStateListener l = listener();
        if (l != null) {
            l.onClosed(status);
        }
    }
}
