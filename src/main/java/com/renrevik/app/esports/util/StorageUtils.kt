/*
 * Static helper that reports whether external storage is mounted.
 */
package com.renrevik.app.esports.util

import android.os.Environment

/**
 * 存储工具相关
 */
object StorageUtils {

    /**
     * 获取外部存储是否挂载正常
     */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

}
