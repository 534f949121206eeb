// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves one plain placeholder ad per asked position and keeps the reports the app makes about it
 * (display, click, download, install, active); it sends nothing anywhere.
 */
public class AdManager {
    /** Package name of the placeholder ad: no real app has it, so it is never installed. */
    public static final String PLACEHOLDER_PKG = "com.example.placeholder.ad";

    private final List<String> reports = new ArrayList<>();
    private boolean initialized;

    public boolean init() {
        initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** One placeholder ad for each config, at once (no waiting on the timeout). */
    public HashMap<AdConfig, List<StyleAdEntity>> getMultPositionAdByList(List<AdConfig> configs, long timeoutMillis) {
        HashMap<AdConfig, List<StyleAdEntity>> result = new HashMap<>();
        if (configs == null) {
            return result;
        }
        for (AdConfig config : configs) {
            List<StyleAdEntity> ads = new ArrayList<>();
            ads.add(placeholder(config));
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
        ad.mAdStyle = config != null && config.getBusiness() == AdConfig.BUSINESS.COIN_VIDEO_EXIT
                ? StyleAdEntity.AD_STYLE.VIDEO : StyleAdEntity.AD_STYLE.BIG_PIC;
        ad.mPkgName = PLACEHOLDER_PKG;
        // A blank page to open, and no file to download, picture or video to fetch.
        ad.mJumpUrl = "about:blank";
        ad.mDownloadUrl = "";
        ad.mIconUrl = "";
        ad.mBigPicUrl = "";
        ad.mFullScreenPicUrl = "";
        ad.mVideoUrl = "";
        return ad;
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
