/*
 * Keeps one lazily created instance that holds the activity and an analytics tracker. The first
 * call that passes a non-empty id starts the tracker with that id and this activity. The static
 * tracking calls record a page view or an event and then dispatch it at once. Later ids are
 * ignored once one is stored.
 */
package com.beldavan.unityplugin;

import android.app.Activity;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class AnalyticsManager{
	/**
	 * Holds the first non-empty id given to GetTracker, and after that every call uses this stored
	 * id.
	 */
	public String id;
	private Activity activity;
	private GoogleAnalyticsTracker tracker;
		
	private static AnalyticsManager instance;
	public static AnalyticsManager GetInstance()
	{
		if(instance == null)
		{
			instance = new AnalyticsManager();
			instance.activity = Utility.GetActivity();
		}
		return instance;
	}
	public static Activity GetActivity()
	{
		// A null cached activity is fetched again from Utility on each call and kept once it is
		// found.
		return GetInstance() == null? null :
			GetInstance().activity != null? GetInstance().activity :
				(GetInstance().activity = Utility.GetActivity());
	}
	
	public GoogleAnalyticsTracker GetTracker(String id)
	{
		if(GetInstance() == null) return null;
		if(GetInstance().tracker == null)
			GetInstance().tracker = GoogleAnalyticsTracker.getInstance();
		// Until a non-empty id is stored, each call replaces the tracker and starts it. For
		// example, a first call with "" starts it with "", and a later call with "abc" starts it
		// again and keeps "abc".
		if(GetInstance().id == null || GetInstance().id.length() == 0)
		{
			GetInstance().id = id;
			GetInstance().tracker = GoogleAnalyticsTracker.getInstance();
			GetInstance().tracker.start(GetInstance().id, GetActivity());
		}
		return GetInstance().tracker;
	}
	
	public static void TrackPageView(String id, String pageName)
	{
		if(GetInstance().GetTracker(id) == null) return;
		GetInstance().GetTracker(id).trackPageView(pageName);
		// dispatch sends the queued hit right away instead of waiting for a batch.
		GetInstance().GetTracker(id).dispatch();
	}
	
	public static void TrackEvent(String id, String category, String action, String label, int value)
	{
		if(GetInstance().GetTracker(id) == null) return;
		GetInstance().GetTracker(id).trackEvent(category, action, label, value);
		GetInstance().GetTracker(id).dispatch();
	}
	
}
