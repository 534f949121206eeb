/*
 * Builds the device's hardware address as upper-case hex bytes joined by colons, trying sources in
 * turn. getRealMacAddress asks WifiManager only below API 23, then scans every interface for wlan0
 * with getEnumMacAddress, then looks wlan0 up directly with getWlan0MacAddress. Each step runs
 * only if the previous result was empty or "02:00:00:00:00:00". Failures are swallowed, so the
 * result can be "", that same string, or null.
 */
package com.selnevik.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class MacAddressUtils {

	public static String getRealMacAddress(Context context) {
		String macAddress = "";
		try {
			if (Build.VERSION.SDK_INT < 23) {
				macAddress = getWifiMacAddress(context);
			}
			if (TextUtils.isEmpty(macAddress)
					|| TextUtils.equals("02:00:00:00:00:00", macAddress)) {
				macAddress = getEnumMacAddress();
				if (TextUtils.isEmpty(macAddress)
						|| TextUtils.equals("02:00:00:00:00:00", macAddress)) {
					macAddress = getWlan0MacAddress();

				}
			}

		} catch (Exception e) {

		} catch (Throwable e) {

		}
		LogUtils.d("hw", "getRealMac : " + macAddress);
		return macAddress;
	}


	private static String getWifiMacAddress(Context context) {
		if (context == null) {
			return "";
		}
		String macAddress = "";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService("wifi");

			WifiInfo wifiInfo = null;
			try {
				wifiInfo = wifiManager.getConnectionInfo();
			} catch (Exception e) {

			}
			// A null WifiManager or WifiInfo throws here, and the outer catch returns "".
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
			
		}
		return macAddress;
	}

	private static String getWlan0MacAddress() {
		try {
			for (NetworkInterface element : Collections.list(NetworkInterface
					.getNetworkInterfaces())) {
				// Matching is case-insensitive here but exact in getEnumMacAddress; the first
				// wlan0 ends the search, and null comes back if it has no address or none exists.
				if (!element.getName().equalsIgnoreCase("wlan0"))
					continue;
				byte[] address = element.getHardwareAddress();
				if (address == null) {
					return null;
				}
				StringBuilder sb = new StringBuilder();
				// The formatter treats a Byte as unsigned for %X, so bytes 0x0A and 0xFF give
				// "0A:FF:", and the trailing colon is dropped below.
				for (byte address1 : address) {
					sb.append(String.format("%02X:", new Object[] { Byte
							.valueOf(address1) }));
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}

				return sb.toString();
			}
		} catch (Exception e) {
			
		}
		return null;
	}

	public static String getEnumMacAddress() {
		String macAddress = "";
		try {
			Enumeration<NetworkInterface> enumeration = NetworkInterface
					.getNetworkInterfaces();
			NetworkInterface networkInterface = null;
			while (enumeration.hasMoreElements()) {
				networkInterface = enumeration.nextElement();
				byte[] buf = networkInterface.getHardwareAddress();
				if (buf == null || buf.length == 0) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte address1 : buf) {
					sb.append(String.format("%02X:", new Object[] { Byte
							.valueOf(address1) }));
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				String tempMacAddress = sb.toString();
				// Every interface with an address is formatted, but only one named exactly wlan0
				// is kept; "" remains when none matches.
				if (!networkInterface.getName().equals("wlan0")) {
					continue;
				}
				macAddress = tempMacAddress;
			}
		} catch (Exception e) {
		}

		return macAddress;
	}
}
