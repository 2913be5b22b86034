/*
 * Serves a Mediba banner view to a Google Ads mediation custom event. A non-empty SID is read from
 * the parsed serverParameter, which is cached after the first valid request. The view is created
 * and started once. destroy stops it and drops it, so the next request builds and starts a new
 * view from the map it kept.
 */
package com.beldavan.mediationad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.beldavan.unityplugin.MediationAdManager;
import com.beldavan.unityplugin.Utility;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Map;

import mediba.ad.sdk.android.openx.MasAdView;

public class Mediba implements CustomEventBanner {

	public enum Key{
		SID
	}

	private Map<String, String> map = null;
	private MasAdView adView = null;
	
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
			String label, String serverParameter, AdSize adSize,
			MediationAdRequest request, Object customEventExtra) {
		
		// Returns with no listener call when the parameter is null or empty.
		if (serverParameter == null || serverParameter.length() == 0) return;
    	
    	if(map == null)
    	{
    		map = Utility.StringToMap(serverParameter);
    		// An invalid parameter is not kept, so the next request validates its own.
    		if(map == null || !map.containsKey(Key.SID.name()) || Utility.IsNullEmpty(map.get(Key.SID.name()))) { map = null; return; }
    	}
    	
    	if(adView == null)
    	{
			adView = new MasAdView(MediationAdManager.GetActivity());
			adView.setSid(map.get(Key.SID.name()));
			// Started only when it is created; stop in destroy is the matching call.
			adView.start();
			adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1.0f));
			adView.setBackgroundColor(Color.TRANSPARENT);
    	}
    	
    	listener.onReceivedAd(adView);
	}

	@Override
	public void destroy() {
		// The map is not cleared here, so the next request skips parsing and only rebuilds the
		// view.
		if(adView != null)
		{
			adView.stop();
			adView = null;
		}
	}

}
