/*
 * Serves a Nend banner view to a Google Ads mediation custom event. It needs two non-empty keys
 * from the parsed serverParameter: ApiKey, and SpotID, which must also parse as an integer. The
 * map is validated once and cached. The view is created and loaded once, and the same view is
 * handed to the listener on each later request.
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

import net.nend.android.NendAdView;

public class Nend implements CustomEventBanner{

	public enum Key{
		ApiKey,
		SpotID
	}

	private Map<String, String> map = null;
	private NendAdView adView = null;

	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
			String serverParameter, AdSize adSize, MediationAdRequest request, Object customEventExtra) {

		if (serverParameter == null || serverParameter.length() == 0) return;

    	if(map == null)
    	{
    		map = Utility.StringToMap(serverParameter);
    		// Returns without a listener call; map is still null, so the next request parses
    		// again.
    		if(map == null) return;
    		// An invalid parameter is not kept, so the next request validates its own.
    		if(!map.containsKey(Key.ApiKey.name()) || !map.containsKey(Key.SpotID.name()) ||
    				Utility.IsNullEmpty(map.get(Key.ApiKey.name())) || Utility.IsNullEmpty(map.get(Key.SpotID.name()))) { map = null; return; }
    	}

    	if(adView == null)
    	{
			try {
				// SpotID is converted with Integer.valueOf, e.g. "12345" gives 12345, and is
				// passed with the ApiKey string.
				adView = new NendAdView(MediationAdManager.GetActivity(),Integer.valueOf(map.get(Key.SpotID.name())),map.get(Key.ApiKey.name()));
			} catch (NumberFormatException e) {
				// A SpotID that is not a decimal integer, e.g. "abc", is invalid like a missing one.
				map = null;
				return;
			}
			// Loading starts only when the view is created; a request that reuses the view does
			// not call loadAd again.
			adView.loadAd();
			adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1.0f));
			adView.setGravity(Gravity.CENTER);
			adView.setBackgroundColor(Color.TRANSPARENT);
    	}

    	listener.onReceivedAd(adView);
	}

	@Override
	public void destroy() {
	}

}
