/*
 * Checks where MediationAdManager places its banner. A page layout is added last to the activity's
 * content view, and the ad layout inside it holds the AdView as its first child.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationAdManagerTest {
	/**
	 * Compares the ad layout's margins and size with the expected box. It also checks that the ad
	 * layout sits in the page layout and that its first child is an AdView.
	 */
	private static void assertBannerAt(int left, int top, int width, int height) {
		RelativeLayout adLayout = MediationAdManager.GetAdLayout();
		assertSame(MediationAdManager.GetPageLayout(), adLayout.getParent());
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
		assertEquals(List.of(left, top, width, height), List.of(lp.leftMargin, lp.topMargin, lp.width, lp.height));
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void createPlacesBannerOverContentAndDestroyLetsCreateBuildItAnew() throws Exception {
		Activity activity = Host.start();
		MediationAdManager.Create("unit", 10, 20, 330, 70);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(MediationAdManager.GetPageLayout(), content.getChildAt(content.getChildCount() - 1));
		// Create's 10, 20, 330, 70 are expected as margins 10 and 20 with a size of 320 by 50, the
		// last two acting as right and bottom edges: 330 − 10 = 320 and 70 − 20 = 50.
		assertBannerAt(10, 20, 320, 50);
		assertEquals(List.of("loadAd unit 320x50"), Host.log("AdView"));

		MediationAdManager.Destroy();
		// Destroy is expected to empty the page layout, and the next Create must build the ad
		// layout inside it again.
		assertEquals(0, MediationAdManager.GetPageLayout().getChildCount());
		MediationAdManager.Create("unit", 0, 0, 320, 50);
		assertBannerAt(0, 0, 320, 50);
	}

	@Test
	public void emptyIdAddsNoBanner() throws Exception {
		Host.start();
		MediationAdManager.Create("", 0, 0, 320, 50);
		// With an empty unit id, the ad layout is expected to be present but hold no AdView.
		assertEquals(0, MediationAdManager.GetAdLayout().getChildCount());
	}
}
