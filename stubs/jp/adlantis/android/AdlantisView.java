// Stand-in for the Adlantis SDK's banner view (the ad service can't be had here): a view that logs
// the publisher id it is given.
package jp.adlantis.android;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdlantisView extends RelativeLayout {
	public AdlantisView(Context context) {
		super(context);
	}

	public void setPublisherID(String publisherID) {
		Log.i("AdlantisView", "setPublisherID " + publisherID);
	}
}
