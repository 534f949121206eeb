package com.tencent.tmsecure.ad.util;

import com.tmsdk.module.ad.StyleAdEntity;

/**
 * The states of a reward ad, as the ad screens report them through AdController.
 */
public interface AdStateListener {
    void onLoadFail(String msg);

    void onAdDisplay(StyleAdEntity adEntity);

    void onAdClick(StyleAdEntity adEntity);

    void onDownloadStart(StyleAdEntity adEntity);

    void onDownloadFinished(StyleAdEntity adEntity, String savePath);

    void onInstalled(StyleAdEntity adEntity, String pkgName);

    /** The app of the ad was played for the required time. */
    void onAppActive(StyleAdEntity adEntity);

    /** The screen was closed; status is how far the user got. */
    void onClosed(TaskStatus status);

    /** The task is done and the screen ends. */
    void onAwakened();
}
