/*
 * Keeps one Google Mobile Ads interstitial for the process in a lazily created singleton, which
 * gets its activity from Utility.GetActivity. Create stores the ad unit id, then builds and loads
 * the ad on the UI thread. Show displays the ad only once it has loaded. AutoShowCreate adds a
 * listener that shows the ad the moment it is received, then requests it. Every call that touches
 * the ad object is posted through runOnUiThread.
 */
package com.beldavan.unityplugin;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class InterstitialAdManager {
	private static InterstitialAdManager instance;
	private Activity activity;
	String id;
	InterstitialAd interstitialAd;

	private InterstitialAdManager() {
	}

	public static InterstitialAdManager GetInstance() {
		if (instance == null) {
			instance = new InterstitialAdManager();
			instance.activity = Utility.GetActivity();
		}

		return instance;
	}

	public static Activity GetActivity() {
		if (GetInstance() == null) {
			return null;
		} else {
			if (GetInstance().activity == null) {
				GetInstance().activity = Utility.GetActivity();
			}

			return GetInstance().activity;
		}
	}

	/**
	 * The id is stored at once on the calling thread, but the ad is built on the UI thread only
	 * when none exists yet. Once an ad is made, later calls neither rebuild it for a new id nor
	 * request another load.
	 */
	public static void Create(String id) {
		if (GetActivity() != null) {
			GetInstance().id = id;
			GetActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (GetInstance().interstitialAd == null) {
						GetInstance().interstitialAd = new InterstitialAd(GetActivity(), GetInstance().id);
						AdRequest adRequest = new AdRequest();
						GetInstance().interstitialAd.loadAd(adRequest);
					}
				}
			});
		}
	}

	public static void Show() {
		if (GetActivity() != null) {
			// The readiness check runs on the caller's thread and only show() is posted to the UI
			// thread; nothing happens while no ad has loaded.
			if (GetInstance().interstitialAd != null
					&& GetInstance().interstitialAd.isReady()) {
				GetActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GetInstance().interstitialAd.show();
					}
				});
			}
		}
	}

	// Loads an interstitial and shows it as soon as it has been received.
	public static void AutoShowCreate(String id) {
		if (GetActivity() != null) {
			GetInstance().id = id;
			GetActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (GetInstance().interstitialAd == null) {
						GetInstance().interstitialAd = new InterstitialAd(GetActivity(), GetInstance().id);
					}
					// The listener is attached on every call, so an ad made earlier by Create
					// auto-shows too.
					GetInstance().interstitialAd.setAdListener(new AdListener(){
							 public void onReceiveAd(Ad ad) {
								// Only the ad this manager currently holds triggers the show.
								if (ad == GetInstance().interstitialAd){
									GetInstance().interstitialAd.show();
								}
							 }
							 public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
							 }
							 public void onPresentScreen(Ad ad) {
							 }
							 public void onDismissScreen(Ad ad) {
							 }
							 public void onLeaveApplication(Ad ad) {
							 }
						});
					if (GetInstance().interstitialAd != null) {
						AdRequest adRequest = new AdRequest();
						GetInstance().interstitialAd.loadAd(adRequest);
					}

				}
			});
		}
	}

}
