// Stand-in for the AdMob SDK's CustomEventBannerListener (the service can't be had here): how an
// adapter hands its banner view back to mediation.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
	void onReceivedAd(View view);
}
