/*
 * Serves an AMoAd banner view to a Google Ads mediation custom event. The first request parses
 * serverParameter into a map that must hold a non-empty SID. It then builds one view with
 * automatic rotation stopped. Every request, including those that reuse the view, asks it for a
 * fresh ad before handing it to the listener.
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

import jp.co.cyberagent.AMoAdView;

public class AmoAd implements CustomEventBanner {

	public enum Key{
		SID
	}

	private Map<String, String> map = null;
	private AMoAdView adView = null;
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
			String label, String serverParameter, AdSize adSize,
			MediationAdRequest request, Object customEventExtra) {
		
		// A null or empty parameter returns before the listener is called, so the request gets no
		// callback from here.
		if (serverParameter == null || serverParameter.length() == 0) return;
    	
    	if(map == null)
    	{
    		map = Utility.StringToMap(serverParameter);
    		// An invalid parameter is not kept, so the next request validates its own.
    		if(map == null || !map.containsKey(Key.SID.name()) || Utility.IsNullEmpty(map.get(Key.SID.name()))) { map = null; return; }
    	}
    	
    	if(adView == null)
    	{
			adView = new AMoAdView(MediationAdManager.GetActivity());
			adView.setSid(map.get(Key.SID.name()));
			// Rotation is turned off, and requestFreshAd is called on every request, so the
			// mediation requests drive each refresh.
			adView.stopRotation();
			adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1.0f));
			adView.setGravity(Gravity.CENTER);
			adView.setBackgroundColor(Color.TRANSPARENT);
    	}
    	
    	// Runs even when the cached view is reused, which is what brings in a new ad on each
    	// request.
    	adView.requestFreshAd();
    	listener.onReceivedAd(adView);
	}

	/**
	 * Frees nothing; the view and map persist between requests.
	 */
	@Override
	public void destroy() {
	}

}
