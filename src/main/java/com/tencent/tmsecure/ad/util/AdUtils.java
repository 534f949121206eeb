/*
 * Static helpers for the ad screens, keeping no state of their own. They cover device and package
 * queries through PackageManager and TelephonyManager, an MD5 hex digest, random numbers and list
 * shuffling, a pulsing scale animation, styled text and an icon toast. Most lookups return false,
 * null or an empty string instead of throwing, and print or log the error, some under the tag
 * adManage.
 */
package com.tencent.tmsecure.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tmsdk.TMSDKContext;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import com.renrevik.app.esports.R;

public class AdUtils {
    /**
     * Any exception, such as a null path reaching the File constructor, ends in false, the same as
     * a missing file.
     */
    public static boolean fileExists(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return true;
            }
        } catch (Exception ex) {

        }

        return false;
    }

    public static String getDeviceId(Context mContext) {
        String ret = "";
        try {
            // The source depends on API level. From 29 on, the SDK GUID is used. From 21 to 28 the
            // IMEI is read and the GUID is used if it comes back empty. Below 21 the GUID is used
            // again.
            if (Build.VERSION.SDK_INT >= 29) {
                ret = TMSDKContext.getGUID();
            } else if (Build.VERSION.SDK_INT >= 21) {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                // getImei exists only from API 26, so older levels fall back to getDeviceId.
                String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
                ret = TextUtils.isEmpty(imei) ? TMSDKContext.getGUID() : imei;
            } else if (Build.VERSION.SDK_INT < 21) {
                ret = TMSDKContext.getGUID();
            }
        } catch (Exception e) {
            // Any exception here leaves ret as the empty string it started with.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters.
     */
    public static String md5(String string) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Log.e("adManage", "getMD5 (NoSuchAlgorithmException)", e);
        }
        // BigInteger with signum 1 reads the digest as positive, but toString(16) drops leading
        // zeros. A digest starting with byte 0x0a gives 31 characters, so the loop below restores
        // one leading zero.
        StringBuilder hex = new StringBuilder(new BigInteger(1, hash).toString(16));
        // 左侧补零到32位
        while (hex.length() < 32) {
            hex.insert(0, "0");
        }
        return hex.toString();
    }

    public static String getPackageName(Context mContext) {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Math.random is below 1, so the result lies in 0 to 9999.
     */
    public static int randomNumber() {
        return (int) (Math.random() * 10000);
    }

    public static <V> boolean isListEmpty(ArrayList<V> list) {
        return (list == null || list.size() == 0);
    }

    /**
     * Returns a new list in random order and empties the list passed in, because each element is
     * removed from it as it is taken. A null or empty list is returned as is.
     */
    public static <V> ArrayList<V> shuffleList(ArrayList<V> list) {
        if (isListEmpty(list)) {
            return list;
        }
        ArrayList<V> shuffleList = new ArrayList<V>(list.size());
        while (true) {
            // The index is drawn from the elements still remaining. For three elements that means
            // 0 to 2, then 0 to 1, then 0, so every element is taken exactly once.
            int index = Math.abs(new Random().nextInt(list.size()));
            V v = list.remove(index);
            shuffleList.add(v);
            if (list.size() > 0) {
            } else {
                break;
            }
        }
        return shuffleList;

    }

    /**
     * Scales the view on both axes between 80% and full size. Each half cycle lasts 1000 ms and
     * the animation repeats until cleared.
     */
    public static void startPulseAnimation(View view) {
        int duration = 1000;
        ScaleAnimation smallAnimation = new ScaleAnimation(
                0.8f,
                1f, 0.8f, 1f);
        smallAnimation.setDuration(duration);
        // REVERSE with INFINITE repeats makes it grow and then shrink back, instead of jumping
        // back to 0.8 at each cycle.
        smallAnimation.setRepeatMode(Animation.REVERSE);
        smallAnimation.setRepeatCount(Animation.INFINITE);

        AnimationSet smallAnimationSet = new AnimationSet(false);

        smallAnimationSet.addAnimation(smallAnimation);
        view.startAnimation(smallAnimationSet);

    }

    /**
     * Catches any exception and returns false. It does not check the name for null or empty first.
     */
    public static boolean isPackageInstalled(Context mContext, String packageName) {
        PackageInfo info = null;
        try {
            info = mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            Log.e("adManage", "IsPkgInstalled (Throwable)", e);
        }
        return (info == null ? false : true);
    }

    /**
     * Returns false for a null or empty name without querying. It catches only
     * NameNotFoundException, so other failures propagate to the caller.
     */
    public static boolean isPackageAvailable(Context mContext, String packageName) {
        if ((packageName != null) && (!packageName.isEmpty())) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
                e.printStackTrace();
            }
            return packageInfo != null;
        }
        return false;
    }

    public static void logDebug(String message) {
        Log.d("adManage", message);
    }

    /**
     * Colours and resizes only the characters from start up to but not including end. For "Earn 50
     * coins" with start 5 and end 7, only "50" changes. Both indices must lie within tip, or
     * setSpan throws.
     */
    public static void setStyledText(Context mContext, TextView view, String tip, int start, int end, int color, float size) {
        SpannableString temp = new SpannableString(tip);
        temp.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        temp.setSpan(new RelativeSizeSpan(size), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With EXCLUSIVE_EXCLUSIVE spans, text later inserted at either edge does not take on the
        // style.
        view.setText(temp);
    }

    /**
     * Centres a long toast and puts the icon above its message. Both work on the toast's default
     * view, cast to a LinearLayout and looked up by android.R.id.message.
     */
    public static void showToast(Context mContext, int iconId, String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        //设置toast显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //获取toast布局
        LinearLayout toastView = (LinearLayout) toast.getView();
        //新建imageview
        ImageView imageCodeProject = new ImageView(mContext);
        //设置图片
        imageCodeProject.setImageResource(iconId);
        //设置toast背景
        toastView.setBackgroundResource(R.drawable.djspop_mask);
        //把这个imageview放到toast布局里面
        toastView.addView(imageCodeProject, 0);
        // The icon was inserted at index 0, so it sits before the message text in the layout.
        TextView textView = toast.getView().findViewById(android.R.id.message);
        //设置图片边距
        imageCodeProject.setPadding(0, 10, 0, 0);
        //设置文字边距
        textView.setPadding(10, 50, 10, 10);
        //设置背景边距
        toastView.setPadding(10, 0, 10, 10);
        //设置文字居中
        textView.setGravity(Gravity.CENTER);
        //设置字体大小
        textView.setTextSize(15f);
        //设置字体颜色
        textView.setTextColor(Color.WHITE);
        //显示toast
        toast.show();
    }

    /**
     * Reports whether the system downloads provider package is enabled, and false if it is not
     * installed.
     */
    public static boolean isDownloadManagerEnabled(Context mContext) {
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 1 to max inclusive, so max 3 gives 1, 2 or 3. Zero or a negative max gives 0.
     */
    public static int randomInt(int max) {
        if (max > 0) {
            Random rand = new Random();
            return rand.nextInt(max) + 1;
        } else {
            return 0;
        }
    }
}
