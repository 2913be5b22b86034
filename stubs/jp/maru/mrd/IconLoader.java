// Stand-in for the icon ad SDK's loader (the ad service can't be had here): it holds the cells
// added to it and logs each start and stop of its loading.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
	private final String mediaCode;
	private final List<IconCell> cells = new ArrayList<IconCell>();
	private int refreshInterval;

	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
	}

	void add(IconCell cell) {
		cells.add(cell);
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void startLoading() {
		Log.i("IconLoader", "startLoading " + mediaCode + " " + cells.size() + " cells every " + refreshInterval + "s");
	}

	public void stopLoading() {
		Log.i("IconLoader", "stopLoading " + mediaCode);
	}
}
