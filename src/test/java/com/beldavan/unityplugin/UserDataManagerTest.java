/*
 * Checks that UserDataManager returns the device id from TelephonyManager and the country for a
 * ja-rJP configuration, and returns null for both without an activity.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {
	@Test
	@Config(qualifiers = "ja-rJP")
	public void readsDeviceIdAndCountry() throws Exception {
		Activity activity = Host.start();
		// READ_PHONE_STATE is granted first, and the id set on the shadow TelephonyManager is the
		// one expected back.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("355000");
		assertEquals("355000", UserDataManager.getDeviceID());
		assertEquals("JP", UserDataManager.getCountry());
	}

	@Test
	public void returnsNullWithoutActivity() throws Exception {
		// reset leaves UnityPlayer.currentActivity null.
		Host.reset();
		assertNull(UserDataManager.getDeviceID());
		assertNull(UserDataManager.getCountry());
	}
}
