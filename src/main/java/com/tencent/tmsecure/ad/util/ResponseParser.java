/*
 * Turns JSON response strings into ResponseInfo and SetInfo objects. Each key is copied only when
 * present and not null, and empty input yields null. A parse error is printed, not thrown, and the
 * partly filled object is still returned.
 */
package com.tencent.tmsecure.ad.util;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseParser {

	public static ResponseInfo parseResponse(String response) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		ResponseInfo responseInfo = new ResponseInfo();

		// Fields set before an exception stay set. Invalid JSON returns an object with nothing
		// set.
		try {
			JSONObject mDataJson = new JSONObject(response);
			if (!mDataJson.isNull("code")) {
				responseInfo.setStatus(mDataJson.getInt("code"));
			}
			if (!mDataJson.isNull("msg")) {
				responseInfo.setMessage(mDataJson.getString("msg"));
			}
			if (!mDataJson.isNull("data")) {
				// data is read as a string, so a nested object or array is kept as its JSON text
				// for later parsing.
				responseInfo.setResult(mDataJson.getString("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return responseInfo;
	}

	/**
	 * Given {"show_ad":1,"show_ad_detail":{"app":1,"video":0}}, this sets showAd to 1 and attaches
	 * a ShowAdInfo with app 1 and video 0, leaving coupon and h5 unset.
	 */
	public static SetInfo parseSetInfo(String response) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		SetInfo info = new SetInfo();
		try {
			JSONObject mData = new JSONObject(response);
			if (!mData.isNull("show_ad")) {
				info.setShowAd(mData.getInt("show_ad"));
			}
			if (!mData.isNull("show_ad_detail")) {
				ShowAdInfo showAdInfo = new ShowAdInfo();
				// Reading the value as a string and parsing it again accepts both a nested object
				// and a string holding JSON.
				JSONObject showDataJson = new JSONObject(
						mData.getString("show_ad_detail"));
				if (!showDataJson.isNull("app")) {
					showAdInfo.setAppshow(showDataJson.getInt("app"));
				}
				if (!showDataJson.isNull("coupon")) {
					showAdInfo.setCouponshow(showDataJson.getInt("coupon"));
				}
				if (!showDataJson.isNull("h5")) {
					showAdInfo.setH5show(showDataJson.getInt("h5"));
				}
				if (!showDataJson.isNull("video")) {
					showAdInfo.setVideoshow(showDataJson.getInt("video"));
				}
				info.setShowAdInfo(showAdInfo);
			}

			if (!mData.isNull("show_transfer_dialog")) {
				info.setShow_transfer_dialog(mData
						.getInt("show_transfer_dialog"));
			}
			if (!mData.isNull("alert_txt_one")) {
				info.setAlertTxtOne(mData.getString("alert_txt_one"));
			}
			if (!mData.isNull("alert_txt_two")) {
				info.setAlertTxtSecond(mData.getString("alert_txt_two"));
			}

			if (!mData.isNull("credit_points")) {
				// Read as a string and parsed as a float, so both 1.5 and "1.5" work. A value that
				// is not numeric throws, and the keys after it are left unset.
				info.setPoint(Float.parseFloat(mData.getString("credit_points")));
			}
			if (!mData.isNull("credit_unit")) {
				info.setCreditName(mData.getString("credit_unit"));
			}
			if (!mData.isNull("play_time")) {
				info.setPlayTime(mData.getInt("play_time"));
			}

			if (!mData.isNull("open_theme")) {
				info.setShowUiType(mData.getInt("open_theme"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

}
