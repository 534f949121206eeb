package com.tencent.tmsecure.ad.util;

import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinTask;

/**
 * Pairs an ad with its coin task. startTime, duration and title have no setters, so they keep
 * their defaults of 0, 0 and empty.
 */
public class AdTaskInfo {
    private long startTime;
    private long duration = 0;
    private String title = "";
    private StyleAdEntity adEntity;
    private CoinTask coinTask;

    public AdTaskInfo() {
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public StyleAdEntity getAdEntity() {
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
