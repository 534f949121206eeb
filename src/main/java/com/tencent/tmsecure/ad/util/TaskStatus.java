package com.tencent.tmsecure.ad.util;

/**
 * How far the user got with the ad, in order: the screens keep the last state and hand it to
 * onClosed.
 */
public enum TaskStatus {
    LOAD_FAIL,
    DISPLAY,
    CLICK,
    DOWNLOAD_START,
    DOWNLOAD_FINISH,
    INSTALL,
    ACTIVE
}
