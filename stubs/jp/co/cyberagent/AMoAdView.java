// Stand-in for the AMoAd SDK's banner view (the ad service can't be had here): a view that logs
// its sid and each request made of it.
package jp.co.cyberagent;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class AMoAdView extends RelativeLayout {
	public AMoAdView(Context context) {
		super(context);
	}

	public void setSid(String sid) {
		Log.i("AMoAdView", "setSid " + sid);
	}

	public void stopRotation() {
		Log.i("AMoAdView", "stopRotation");
	}

	public void requestFreshAd() {
		Log.i("AMoAdView", "requestFreshAd");
	}
}
