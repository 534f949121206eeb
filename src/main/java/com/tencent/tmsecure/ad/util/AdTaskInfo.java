package com.tencent.tmsecure.ad.util;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

/**
 * Pairs an ad with its coin task. startTime (when the ad was loaded) and the DownloadManager id of
 * its APK are set by TxBaseActivity; duration and title have no setters, so they keep their
 * defaults of 0 and empty.
 */
public class AdTaskInfo {
    private long startTime;
    private long duration = 0;
    private String title = "";
    private StyleAdEntity adEntity;
    private CoinTask coinTask;
    private long downloadId = -1;

    public AdTaskInfo() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadUrl() {
        return adEntity != null ? adEntity.mDownloadUrl : null;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public StyleAdEntity getStyleAdEntity() {
        return adEntity;
    }

    public void setAdEntity(StyleAdEntity entity) {
        this.adEntity = entity;
    }

    public CoinTask getCoinTask() {
        return coinTask;
    }

    public void setCoinTask(CoinTask task) {
        this.coinTask = task;
    }
}
