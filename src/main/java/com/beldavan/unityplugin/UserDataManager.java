/*
 * Reads the telephony device id and the locale's country code through the Unity activity. Either
 * method returns null when the activity lookup or the system call throws, because the exception is
 * swallowed.
 */
package com.beldavan.unityplugin;

import android.content.Context;
import android.telephony.TelephonyManager;

public class UserDataManager {
	public static String getDeviceID() {
		String result = null;
		try {
			TelephonyManager manager = (TelephonyManager) Utility.GetActivity().getSystemService(Context.TELEPHONY_SERVICE);
			result = manager.getDeviceId();
		} catch (Exception e) {
		}
		return result;
	}

	public static String getCountry() {
		String result = null;
		try {
			result = Utility.GetActivity().getResources().getConfiguration().locale.getCountry();
		} catch (Exception e) {
		}
		return result;
	}
}
