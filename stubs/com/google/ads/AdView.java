// Stand-in for the AdMob SDK's banner AdView (the service can't be had here): a view that logs
// what it is asked to load.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private final AdSize adSize;
	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "loadAd " + adUnitId + " " + adSize);
	}

	public void destroy() {
		Log.i("AdView", "destroy " + adUnitId);
	}
}
