// Stand-in for the nend SDK's banner view (the ad service can't be had here): a view for one spot
// and API key that logs each load.
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class NendAdView extends RelativeLayout {
	private final int spotId;
	private final String apiKey;

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
		this.apiKey = apiKey;
	}

	public void loadAd() {
		Log.i("NendAdView", "loadAd " + spotId + " " + apiKey);
	}
}
