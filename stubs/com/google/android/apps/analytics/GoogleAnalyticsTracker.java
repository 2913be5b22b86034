// Stand-in for the Google Analytics tracker (the service can't be had here): hits are queued for
// the started account, and dispatch sends the queue to the log and empties it.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static GoogleAnalyticsTracker instance;
	private String account;
	private final List<String> hits = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		if (instance == null)
			instance = new GoogleAnalyticsTracker();
		return instance;
	}

	public void start(String account, Context context) {
		this.account = account;
	}

	public void trackPageView(String page) {
		hits.add(account + " page " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		hits.add(account + " event " + category + "/" + action + "/" + label + "/" + value);
	}

	public void dispatch() {
		for (String hit : hits)
			Log.i("GoogleAnalyticsTracker", hit);
		hits.clear();
	}
}
