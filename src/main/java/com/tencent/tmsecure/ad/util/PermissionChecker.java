package com.tencent.tmsecure.ad.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

/**
 * Usage access (PACKAGE_USAGE_STATS): needed to tell which app is in the foreground.
 */
public class PermissionChecker {

    public static boolean hasUsageAccess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the device has a usage access settings screen to send the user to.
     */
    public static boolean isUsageSettingsAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        List<?> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    /**
     * Whether pkgName is the app used last, within the last minute.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isAppForeground(Context context, String pkgName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || pkgName == null) {
            return false;
        }
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 60 * 1000, now);
            UsageStats last = null;
            if (stats != null) {
                for (UsageStats s : stats) {
                    if (last == null || s.getLastTimeUsed() > last.getLastTimeUsed()) {
                        last = s;
                    }
                }
            }
            return last != null && pkgName.equals(last.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
