/*
 * Checks that AnalyticsManager dispatches each hit at once and keeps its tracker on the first
 * account id it was given.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
	@Test
	public void hitsAreDispatchedAtOnceToTheFirstId() throws Exception {
		Host.start();
		AnalyticsManager.TrackPageView("UA-1", "title");
		assertEquals(List.of("UA-1 page title"), Host.log("GoogleAnalyticsTracker"));
		// UA-2 is expected to be ignored. The event is logged under UA-1 after the earlier page
		// hit, because the tracker prefixes each hit with the account passed to start.
		AnalyticsManager.TrackEvent("UA-2", "game", "clear", "stage1", 3);
		assertEquals(List.of("UA-1 page title", "UA-1 event game/clear/stage1/3"), Host.log("GoogleAnalyticsTracker"));
	}
}
