// Stand-in for the Tencent TMSDK ad and coin SDK (not served by any registry; the service is not rebuilt): only the members this app calls.
package com.tmsdk.module.ad;

/** One ad as data: the app builds its own views from these fields. */
public class StyleAdEntity {

    /** What the ad leads to: an app to install, or a web page. */
    public enum AD_TYPE {
        APP,
        WEB
    }

    /** How the ad is drawn, after the picture fields it fills. */
    public enum AD_STYLE {
        BIG_PIC,
        THREE_PIC,
        FULL_SCREEN_PIC,
        VIDEO
    }

    public int mStyleId;
    public String mMainTitle;
    public String mSubTitle;
    public String mBigPicUrl;
    public String mFullScreenPicUrl;
    public String mBtnText;
    public String mIconUrl;
    public AD_STYLE mAdStyle;
    public AD_TYPE mAdType;
    public String mJumpUrl;
    public String mDownloadUrl;
    public String mVideoUrl;
    public String mPkgName;

    @Override
    public String toString() {
        return "StyleAdEntity{mStyleId=" + mStyleId
                + ", mMainTitle=" + mMainTitle
                + ", mSubTitle=" + mSubTitle
                + ", mAdType=" + mAdType
                + ", mAdStyle=" + mAdStyle
                + ", mPkgName=" + mPkgName
                + ", mIconUrl=" + mIconUrl
                + ", mBigPicUrl=" + mBigPicUrl
                + ", mFullScreenPicUrl=" + mFullScreenPicUrl
                + ", mVideoUrl=" + mVideoUrl
                + ", mJumpUrl=" + mJumpUrl
                + ", mDownloadUrl=" + mDownloadUrl
                + ", mBtnText=" + mBtnText + "}";
    }
}
