/*
 * Checks how Utility parses comma-separated key and value lists, and that it reaches UnityPlayer's
 * activity and messages.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	@Test
	public void stringToMapTakesPairsAndSkipsEmptyOnes() {
		assertEquals(Map.of("k1", "v1", "k2", "v2"), Utility.StringToMap("k1,v1,k2,v2"));
		// An odd item count is expected to give null.
		assertNull(Utility.StringToMap("k1,v1,k2"));
		// Items are taken in pairs. A pair with an empty key or value is skipped, so (k1, "") and
		// ("", v2) drop out and only k3 → v3 stays.
		assertEquals(Map.of("k3", "v3"), Utility.StringToMap("k1,,,v2,k3,v3"));
	}

	@Test
	public void bridgeReachesUnityPlayer() throws Exception {
		Activity activity = Host.start();
		assertSame(activity, Utility.GetActivity());
		Utility.GetInstance().UnitySendMessage("Game", "OnDone", "ok");
		assertEquals(List.of("Game.OnDone(ok)"), Host.log("UnityPlayer"));
	}
}
