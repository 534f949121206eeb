/*
 * Holds display and reward settings as a Serializable bean with plain getters and setters and no
 * validation; numbers are 0 and strings and adInfo null until set. Accessor names don't always
 * match fields: getShowUiType reads show_ui_type, getShowAdInfo reads adInfo, and getShowAdDetail
 * reads show_ad_detail.
 */
package com.tencent.tmsecure.ad.util;

import java.io.Serializable;

public class SetInfo implements Serializable{

	/**
	 * Changing this makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
	private int show_ui_type;
	private String creditName;//积分名
	private float point;
	private int playTime;
	/**
	 * ShowAdInfo is itself Serializable, so this nested object is written along with the rest.
	 */
	private ShowAdInfo adInfo;
	private String show_ad_detail;
	private String AlertTxtOne;
	private String AlertTxtSecond;
	private int show_ad;
	private int show_transfer_dialog;//是否展示中转弹窗

	public int getShowUiType(){
		return show_ui_type;
	}

	public void setShowUiType(int _show_ui_type){
		this.show_ui_type = _show_ui_type;
	}

	public String getCreditName(){
		return creditName;
	}

	public void setCreditName(String _creditName){
		this.creditName = _creditName;
	}

	public float getPoint(){
		return point;
	}

	public void setPoint(float _point){
		this.point = _point;
	}

	public int getPlayTime(){
		return playTime;
	}

	public void setPlayTime(int _playTime){
		this.playTime = _playTime;
	}

	public ShowAdInfo getShowAdInfo(){
		return adInfo;
	}

	public void setShowAdInfo(ShowAdInfo _adInfo){
		this.adInfo = _adInfo;
	}

	public String getShowAdDetail(){
		return show_ad_detail;
	}

	public void setShowAdDetail(String _show_ad_detail){
		this.show_ad_detail = _show_ad_detail;
	}

	public String getAlertTxtOne() {
		return AlertTxtOne;
	}

	public void setAlertTxtOne(String alertTxtOne) {
		AlertTxtOne = alertTxtOne;
	}

	public int getShowAd() {
		return show_ad;
	}

	public void setShowAd(int show_ad) {
		this.show_ad = show_ad;
	}

	public String getAlertTxtSecond() {
		return AlertTxtSecond;
	}

	public void setAlertTxtSecond(String alertTxtSecond) {
		AlertTxtSecond = alertTxtSecond;
	}

	public int getShow_transfer_dialog() {
		return show_transfer_dialog;
	}

	public void setShow_transfer_dialog(int show_transfer_dialog) {
		this.show_transfer_dialog = show_transfer_dialog;
	}
}
