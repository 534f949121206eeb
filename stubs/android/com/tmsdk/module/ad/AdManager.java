// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.tmsdk.TMSDKContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves plain placeholder ads and keeps the reports the app makes about them (display, click,
 * download, install, active); it sends nothing anywhere. The coin tasks' positions
 * (COIN_VIDEO_EXIT, COIN_DOWNLOAD_APP_AD) get the day's app ads: five placeholder apps whose
 * installer (and the video's placeholder) the app's own back end serves under files/ad/ (the app's
 * "host" setting), and, once the day's five apps are on the phone, one page ad after them (the next
 * app, advertised by its landing page, a page of the back end); other positions get one web ad.
 * Every ad's icon is a picture of the back end. The day's apps are kept on the phone (preferences
 * "tmsdk_ad"): the first day has apps 1 to 5, each new day the five after the last day's, which
 * this network has not served before, so none of them is on the phone yet.
 */
public class AdManager {
    /** Package name of the placeholder web ad: no real app has it, so it is never installed. */
    public static final String PLACEHOLDER_PKG = "com.example.placeholder.ad";
    /** How many placeholder apps a day has, one for each video task of a day: com.example.placeholder.appN. */
    public static final int PLACEHOLDER_APPS = 5;

    private final List<String> reports = new ArrayList<>();
    private boolean initialized;

    public boolean init() {
        initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The placeholder ads of each config, at once (no waiting on the timeout). */
    public HashMap<AdConfig, List<StyleAdEntity>> getMultPositionAdByList(List<AdConfig> configs, long timeoutMillis) {
        HashMap<AdConfig, List<StyleAdEntity>> result = new HashMap<>();
        if (configs == null) {
            return result;
        }
        for (AdConfig config : configs) {
            List<StyleAdEntity> ads = new ArrayList<>();
            if (config.getBusiness() == AdConfig.BUSINESS.COIN_VIDEO_EXIT
                    || config.getBusiness() == AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD) {
                int wanted = config.getParams().getInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
                int first = firstOfTheDay();
                for (int i = 0; i < Math.min(Math.max(wanted, 1), PLACEHOLDER_APPS); i++) {
                    ads.add(placeholderApp(config, first + i));
                }
                if (wanted > PLACEHOLDER_APPS && allInstalled(first)) {
                    ads.add(placeholderPage(config, first + PLACEHOLDER_APPS));
                }
            } else {
                ads.add(placeholder(config));
            }
            result.put(config, ads);
        }
        return result;
    }

    private static StyleAdEntity placeholder(AdConfig config) {
        StyleAdEntity ad = new StyleAdEntity();
        ad.mStyleId = 1;
        ad.mMainTitle = "广告";
        ad.mSubTitle = "占位广告";
        ad.mBtnText = "查看";
        ad.mAdType = StyleAdEntity.AD_TYPE.WEB;
        ad.mAdStyle = StyleAdEntity.AD_STYLE.BIG_PIC;
        ad.mPkgName = PLACEHOLDER_PKG;
        // A blank page to open, the icon, and no file to download, picture or video to fetch.
        ad.mJumpUrl = "about:blank";
        ad.mDownloadUrl = "";
        ad.mIconUrl = host() + "img/ad/icon.png";
        ad.mBigPicUrl = "";
        ad.mFullScreenPicUrl = "";
        ad.mVideoUrl = "";
        return ad;
    }

    /** Placeholder app number n: its installer and the video are files of the app's back end. */
    private static StyleAdEntity placeholderApp(AdConfig config, int n) {
        StyleAdEntity ad = placeholder(config);
        String files = host() + "files/ad/";
        ad.mStyleId = 2;
        ad.mMainTitle = "广告 " + n;
        ad.mSubTitle = "占位应用" + n;
        ad.mBtnText = "下载";
        ad.mAdType = StyleAdEntity.AD_TYPE.APP;
        ad.mAdStyle = config.getBusiness() == AdConfig.BUSINESS.COIN_VIDEO_EXIT
                ? StyleAdEntity.AD_STYLE.VIDEO : StyleAdEntity.AD_STYLE.BIG_PIC;
        ad.mPkgName = "com.example.placeholder.app" + n;
        ad.mJumpUrl = "";
        ad.mDownloadUrl = files + ad.mPkgName + ".apk";
        ad.mVideoUrl = ad.mAdStyle == StyleAdEntity.AD_STYLE.VIDEO ? files + "video.mp4" : "";
        return ad;
    }

    /** The number of the day's first placeholder app: 1 on the first day, on a new day the one after the last day's apps. */
    private static synchronized int firstOfTheDay() {
        SharedPreferences kept = TMSDKContext.getApplicationContext().getSharedPreferences("tmsdk_ad", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int first = kept.getInt("first", 1 - PLACEHOLDER_APPS);
        if (!today.equals(kept.getString("day", null))) {
            first += PLACEHOLDER_APPS;
            kept.edit().putString("day", today).putInt("first", first).apply();
        }
        return first;
    }

    /** Whether the day's placeholder apps, from number first on, are all installed on the phone. */
    private static boolean allInstalled(int first) {
        Context context = TMSDKContext.getApplicationContext();
        for (int n = first; n < first + PLACEHOLDER_APPS; n++) {
            try {
                context.getPackageManager().getPackageInfo("com.example.placeholder.app" + n, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    /** The page ad: app n is not downloaded from the ad, its landing page opens instead. */
    private static StyleAdEntity placeholderPage(AdConfig config, int n) {
        StyleAdEntity ad = placeholderApp(config, n);
        ad.mAdType = StyleAdEntity.AD_TYPE.WEB;
        ad.mBtnText = "查看";
        ad.mJumpUrl = host() + "files/ad/" + ad.mPkgName + ".html";
        ad.mDownloadUrl = "";
        return ad;
    }

    /** The app's "host" setting (its back end's address, ending in /). */
    private static String host() {
        Context context = TMSDKContext.getApplicationContext();
        int id = context == null ? 0 : context.getResources().getIdentifier("host", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public void onAdDisplay(StyleAdEntity ad) {
        report("display", ad);
    }

    public void onAdClick(StyleAdEntity ad) {
        report("click", ad);
    }

    public void onAdAppDownloadStart(StyleAdEntity ad) {
        report("downloadStart", ad);
    }

    public void onAdAppDownloadSucceed(StyleAdEntity ad, String apkPath) {
        report("downloadSucceed", ad);
    }

    public void onAdAppInstall(StyleAdEntity ad) {
        report("install", ad);
    }

    public void onAdAppActive(StyleAdEntity ad) {
        report("active", ad);
    }

    private synchronized void report(String event, StyleAdEntity ad) {
        reports.add(event + ":" + (ad != null ? ad.mPkgName : null));
    }

    /** The reports made so far, as "event:package". */
    public synchronized List<String> getReports() {
        return new ArrayList<>(reports);
    }
}
