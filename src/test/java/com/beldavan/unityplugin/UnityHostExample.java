/*
 * Runs one pass of the calls a game script makes on each manager, then asks each banner adapter
 * for an ad as mediation would. Robolectric's log is streamed to standard output, so every logged
 * call appears in order. Nothing is asserted; the printed lines are the result.
 */
package com.beldavan.unityplugin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.beldavan.mediationad.Adlantis;
import com.beldavan.mediationad.AmoAd;
import com.beldavan.mediationad.Mediba;
import com.beldavan.mediationad.Nend;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part, and AdMob mediation's part for the adapters, making each call a
 * game script makes once. Run it with mvn -q test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Set before any call, so each Log line is printed as it is written.
		ShadowLog.stream = System.out;
		Host.start();

		DialogManager.openDialog("Stage clear", "Go on?", "Yes", "Menu", "OnYes", null, null, null,
				"No", "Menu", "OnNo", null, "stage1");
		// Presses Yes, so the message for that button's game object and method can appear in the
		// output.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MediationAdManager.Create("banner-unit", 0, 0, 320, 50);
		InterstitialAdManager.AutoShowCreate("interstitial-unit");
		// By the edge rule AsterManagerTest checks, 0, 60, 80, 140 give a cell at left 0 and top
		// 60, 80 wide (80 − 0) and 80 high (140 − 60).
		AsterManager.Create("icon-media", 30, 0, 60, 80, 140, 10f, Color.WHITE);
		AnalyticsManager.TrackPageView("UA-1", "title");
		AnalyticsManager.TrackEvent("UA-1", "game", "clear", "stage1", 3);
		System.out.println("getCountry: " + UserDataManager.getCountry());
		System.out.println("getDeviceID: " + UserDataManager.getDeviceID());
		AndroidCommandManager.OnPause();
		// Runs work posted to the main looper, such as the interstitial load being received,
		// before the adapters are called.
		shadowOf(getMainLooper()).idle();

		// Prints the class of each view an adapter reports instead of keeping it.
		CustomEventBannerListener listener = new CustomEventBannerListener() {
			public void onReceivedAd(View view) {
				System.out.println("mediation received " + view.getClass().getSimpleName());
			}
		};
		CustomEventBanner[] adapters = { new Adlantis(), new AmoAd(), new Mediba(), new Nend() };
		String[] parameters = { "PublisherID,pub-1", "SID,amoad-1", "SID,mediba-1", "ApiKey,nend-key,SpotID,42" };
		// Each parameter is paired by index with its adapter. The activity comes from
		// Utility.GetActivity.
		for (int i = 0; i < adapters.length; i++)
			adapters[i].requestBannerAd(listener, Utility.GetActivity(), "label", parameters[i], AdSize.BANNER,
					new MediationAdRequest(), null);
	}
}
