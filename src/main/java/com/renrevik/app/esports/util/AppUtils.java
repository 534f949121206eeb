package com.renrevik.app.esports.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renrevik.app.esports.base.BaseApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Facts about the device and the app (sent as request headers), installed apps, and the number
 * formats of the data tables.
 */
public class AppUtils {

    /**
     * The manifest meta-data that names the distribution channel (the name the analytics SDK reads
     * too).
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * The telephony device id (IMEI/MEID). "" when it cannot be read: no permission, no phone, or
     * Android 10 and later, where apps may no longer read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        try {
            TelephonyManager manager = (TelephonyManager) BaseApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            String id = manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            // SecurityException without READ_PHONE_STATE or on Android 10+
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The Android release, e.g. "9".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * The market the app was distributed through: the channel name.
     */
    public static String getMarket() {
        return getChannel();
    }

    /**
     * The channel from the manifest meta-data UMENG_CHANNEL, e.g. "tencent"; "" when the build
     * names none. Never null.
     */
    public static String getChannel() {
        try {
            Context context = BaseApplication.getInstance();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the launcher screen of an installed app. Returns false when it has none.
     */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands the apk to the system installer: through the app's FileProvider from Android 7 on,
     * as a file URI before. Returns false when the file does not exist.
     */
    public static boolean installApk(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        return true;
    }

    /**
     * Deletes the file at the path, if there is one. Returns whether it is gone.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * An option name is hidden when it carries no name at all: nothing but digits, signs, spaces
     * and punctuation (a bare score or handicap such as "+1.5").
     */
    public static boolean shouldHide(String name) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            if (Character.isLetter(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A number from the server shown with at most two decimals and no trailing zeros: "3.456"
     * gives "3.46", "2.50" gives "2.5", "4" stays "4". Text that is not a number ("3 / 6 / 8",
     * "35%") is shown as it is; null gives "".
     */
    public static String formatNumber(String value) {
        if (value == null) {
            return "";
        }
        String text = value.trim();
        try {
            BigDecimal number = new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            // stripTrailingZeros turns 100 into 1E+2
            return number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The same format as formatNumber.
     */
    public static String formatText(String value) {
        return formatNumber(value);
    }

    /**
     * The same format as formatNumber.
     */
    public static String formatStat(String value) {
        return formatNumber(value);
    }

    /**
     * A rate as a fraction, e.g. 0.537. A text rate may be a fraction ("0.537") or a percentage
     * ("53.7%", which gives 0.537); text that is not a number gives 0.
     */
    public static float parseRate(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return 0f;
        }
        String text = rate.trim();
        boolean percent = text.endsWith("%");
        if (percent) {
            text = text.substring(0, text.length() - 1).trim();
        }
        try {
            float value = Float.parseFloat(text);
            return percent ? value / 100f : value;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * A rate that is already a number is used as it is.
     */
    public static float parseRate(float rate) {
        return rate;
    }

    /**
     * A handicap shown with its sign: "1.5" gives "+1.5", "-1.50" gives "-1.5", "0" stays "0".
     * Text that is not a number is shown as it is; null gives "".
     */
    public static String formatHandicap(String handicap) {
        String text = formatNumber(handicap);
        try {
            if (new BigDecimal(text).signum() > 0 && !text.startsWith("+")) {
                return "+" + text;
            }
        } catch (NumberFormatException e) {
            // not a number: shown as it is
        }
        return text;
    }
}
