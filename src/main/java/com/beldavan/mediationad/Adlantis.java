/*
 * Supplies a banner view from the Adlantis SDK to a Google Ads mediation custom event. The first
 * request parses serverParameter into a key/value map that must hold a non-empty PublisherID, and
 * the map is cached on the instance. The view is built once with that ID, and every later request
 * hands the same view to the listener.
 */
package com.beldavan.mediationad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.beldavan.unityplugin.MediationAdManager;
import com.beldavan.unityplugin.Utility;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Map;

import jp.adlantis.android.AdlantisView;

public class Adlantis implements CustomEventBanner {
	
	public enum Key{
		PublisherID
	}

	/**
	 * Stays null until a request carries a valid PublisherID, and is never reparsed after that, so
	 * a later change to serverParameter has no effect.
	 */
	private Map<String, String> map = null;
	private AdlantisView adView = null;
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
			String label, String serverParameter, AdSize adSize,
			MediationAdRequest request, Object customEventExtra) {
		
    	if(map == null)
    	{
    		map = Utility.StringToMap(serverParameter);
    		// An invalid parameter is not kept, so the next request validates its own.
    		if(map == null || !map.containsKey(Key.PublisherID.name()) || Utility.IsNullEmpty(map.get(Key.PublisherID.name()))) { map = null; return; }
    	}
    	
    	if(adView == null)
    	{
			// Built with the activity held by MediationAdManager; the activity argument is not
			// used.
			adView = new AdlantisView(MediationAdManager.GetActivity());
			adView.setPublisherID(map.get(Key.PublisherID.name()));
			// Weight 1.0 lets the view take the free space when its parent is a LinearLayout.
			adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1.0f));
			adView.setGravity(Gravity.CENTER);
			adView.setBackgroundColor(Color.TRANSPARENT);
    	}
    	
    	// Success is reported even when the view was built on an earlier call.
    	listener.onReceivedAd(adView);
	}

	/**
	 * Frees nothing, so the cached view and map stay on the instance.
	 */
	@Override
	public void destroy() {
	}

}
