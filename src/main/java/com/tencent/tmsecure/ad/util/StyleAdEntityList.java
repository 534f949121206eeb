/*
 * Flat Serializable copy of an ad's display, link and package fields, plus StyleAdEntity's style
 * and type values. Most fields are public and also have accessors. mBigPicUrl, mThreePicUrl,
 * mFullScreenPicUrl, mAdStyle, mUniqueKey and mTaskType have no accessors and are read directly.
 * tmsg, path and stateBtn are private and reachable only through accessors.
 */
package com.tencent.tmsecure.ad.util;

import com.tmsdk.module.ad.StyleAdEntity;

import java.io.Serializable;

public class StyleAdEntityList implements Serializable {
    /**
     * Changing this value breaks reading instances written with the old one.
     */
    private static final long serialVersionUID = 2L;

    public int mStyleId;
    public String mMainTitle;
    public String mSubTitle;
    public  String mBigPicUrl;
    public String mThreePicUrl;
    public String mFullScreenPicUrl;
    public String mBtnText;
    public String mIconUrl;
    /**
     * These types come from StyleAdEntity; serializing this class needs their values to be
     * serializable too.
     */
    public StyleAdEntity.AD_STYLE mAdStyle;
    public StyleAdEntity.AD_TYPE mAdType;
    public String mJumpUrl;
    public String mDownloadUrl;
    public String mVideoUrl;

    public int Msg;
    public String mUniqueKey;
    /**
     * mPkgName and packageName are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String mPkgName;
    public String packageName;
    public String mTaskType;
    private float tmsg;
    private String path;
    private String stateBtn;

    public String getStateBtn(){
        return stateBtn;
    }

    public void setStateBtn(String _stateBtn){
        this.stateBtn = _stateBtn;
    }

    /**
     * Stores and returns the field path.
     */
    public String getApkPath(){
        return path;
    }

    public void setApkPath(String _path){
        this.path = _path;
    }

    public float getTmsg(){
        return tmsg;
    }

    public void setTmsg(float _tmsg){
        this.tmsg = _tmsg;
    }


     /**
      * Reads the public mAdType field, so writing the field directly and calling setAD_TYPE have
      * the same effect.
      */
     public StyleAdEntity.AD_TYPE getAD_TYPE(){
        return mAdType;
    }

    public void setAD_TYPE(StyleAdEntity.AD_TYPE _type){
        this.mAdType = _type;
    }

    public int getmStyleId() {
        return mStyleId;
    }
    /**
     * Accessors for the field Msg carry an m prefix that the field lacks.
     */
    public void setmMsg(int msg) {    this.Msg=msg; }
    public int getmMsg() {
        return Msg;
    }

    public void setmStyleId(int mStyleId) {
        this.mStyleId = mStyleId;
    }
    public String getmMainTitle() {
        return mMainTitle;
    }

    public void setmMainTitle(String mMainTitle) {
        this.mMainTitle = mMainTitle;
    }

    public String getmSubTitle() {
        return mSubTitle;
    }

    public void setmSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public String getmBtnText() {
        return mBtnText;
    }

    public void setmBtnText(String mBtnText) {
        this.mBtnText = mBtnText;
    }

    public String getmIconUrl() {
        return mIconUrl;
    }

    public void setmIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public String getmJumpUrl() {
        return mJumpUrl;
    }

    public void setmJumpUrl(String mJumpUrl) {
        this.mJumpUrl = mJumpUrl;
    }

    public String getmDownloadUrl() {
        return mDownloadUrl;
    }

    public void setmDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getmPkgName() {
        return mPkgName;
    }

    public void setmPkgName(String mPkgName) {
        this.mPkgName = mPkgName;
    }

    public String getpackageName() {
        return packageName;
    }

    /**
     * Despite the parameter name, this writes packageName, not mPkgName.
     */
    public void setpackageName(String mPkgName) {
        this.packageName = mPkgName;
    }

}
