// Stand-in for the mediba ad SDK's banner view (the ad service can't be had here): a view that logs
// its sid and each start and stop.
package mediba.ad.sdk.android.openx;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class MasAdView extends RelativeLayout {
	public MasAdView(Context context) {
		super(context);
	}

	public void setSid(String sid) {
		Log.i("MasAdView", "setSid " + sid);
	}

	public void start() {
		Log.i("MasAdView", "start");
	}

	public void stop() {
		Log.i("MasAdView", "stop");
	}
}
