/*
 * Checks that InterstitialAdManager shows an interstitial only once its load has been received.
 * InterstitialAd reports a load on the main looper's next turn, so each idle here delivers the
 * pending load.
 */
package com.beldavan.unityplugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	@Test
	public void showWaitsUntilTheAdIsReady() {
		InterstitialAdManager.Create("unit");
		// Before idling the ad is not ready, so Show is expected to log nothing.
		InterstitialAdManager.Show();
		assertEquals(List.of("loadAd unit"), Host.log("InterstitialAd"));
		shadowOf(getMainLooper()).idle();
		InterstitialAdManager.Show();
		assertEquals(List.of("loadAd unit", "show unit"), Host.log("InterstitialAd"));
	}

	@Test
	public void autoShowCreateShowsAnAdThatCreateMade() {
		InterstitialAdManager.Create("unit");
		shadowOf(getMainLooper()).idle();
		InterstitialAdManager.AutoShowCreate("unit");
		shadowOf(getMainLooper()).idle();
		// AutoShowCreate is expected to load again and then show once that load is received,
		// giving two loads and one show in the log.
		assertEquals(List.of("loadAd unit", "loadAd unit", "show unit"), Host.log("InterstitialAd"));
	}
}
