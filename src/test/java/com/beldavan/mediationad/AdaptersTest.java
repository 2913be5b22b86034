/*
 * Each adapter's banner is checked in two ways: the view it hands to the listener, collected in
 * received, and the calls made on that view, read back from the view class's log tag. Host.start
 * before each test clears the managers' static fields and sets a new activity. Within one test,
 * received keeps growing across requests, so its indexes count reported views rather than
 * requests.
 */
package com.beldavan.mediationad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldavan.unityplugin.Host;
import com.beldavan.unityplugin.MediationAdManager;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;

import java.util.ArrayList;
import java.util.List;

import jp.adlantis.android.AdlantisView;
import jp.co.cyberagent.AMoAdView;
import mediba.ad.sdk.android.openx.MasAdView;
import net.nend.android.NendAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests banners as AdMob mediation does: an adapter made by its class, a "Key,value" parameter. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	/**
	 * Holds every view passed to onReceivedAd, in order. A request that reports nothing adds no
	 * entry, so index 1 is the second view reported in the test, not the second request.
	 */
	private final List<View> received = new ArrayList<View>();

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	/**
	 * The activity, the fixed label, AdSize.BANNER and the empty request stay the same on every
	 * call, so only serverParameter varies between requests.
	 */
	private void request(CustomEventBanner adapter, String serverParameter) {
		adapter.requestBannerAd(received::add, MediationAdManager.GetActivity(), "label", serverParameter,
				AdSize.BANNER, new MediationAdRequest(), null);
	}

	@Test
	public void adlantisShowsPublisher() {
		request(new Adlantis(), "PublisherID,pub-1");
		assertTrue(received.get(0) instanceof AdlantisView);
		assertEquals(List.of("setPublisherID pub-1"), Host.log("AdlantisView"));
	}

	@Test
	public void amoAdRequestsFreshAdOnEveryRequest() {
		AmoAd adapter = new AmoAd();
		request(adapter, "SID,amoad-1");
		request(adapter, "SID,amoad-1");
		assertTrue(received.get(0) instanceof AMoAdView);
		// The same AMoAdView instance is expected back on a second request. Its log shows setSid
		// and stopRotation once, but requestFreshAd once per request.
		assertSame(received.get(0), received.get(1));
		assertEquals(List.of("setSid amoad-1", "stopRotation", "requestFreshAd", "requestFreshAd"), Host.log("AMoAdView"));
	}

	@Test
	public void medibaStartsOnce() {
		Mediba adapter = new Mediba();
		request(adapter, "SID,mediba-1");
		request(adapter, "SID,mediba-1");
		assertTrue(received.get(0) instanceof MasAdView);
		assertSame(received.get(0), received.get(1));
		// Unlike AmoAd, a second request on Mediba is expected to log nothing: setSid and start
		// appear once while the same MasAdView is reported twice.
		assertEquals(List.of("setSid mediba-1", "start"), Host.log("MasAdView"));
	}

	@Test
	public void nendLoadsSpot() {
		// The parameter holds two pairs. SpotID "42" is expected to reach NendAdView as the int
		// 42, logged after it as "loadAd 42 key-1".
		request(new Nend(), "ApiKey,key-1,SpotID,42");
		assertTrue(received.get(0) instanceof NendAdView);
		assertEquals(List.of("loadAd 42 key-1"), Host.log("NendAdView"));
	}

	@Test
	public void nendRejectsNonNumericSpotThenTakesValidOne() {
		Nend adapter = new Nend();
		// "abc" is not numeric, so no view may be reported. The later valid request on the same
		// adapter must still load, so the failed one may leave nothing in its way.
		request(adapter, "ApiKey,key-1,SpotID,abc");
		assertEquals(0, received.size());
		request(adapter, "ApiKey,key-1,SpotID,42");
		assertEquals(List.of("loadAd 42 key-1"), Host.log("NendAdView"));
	}

	@Test
	public void emptyOrKeylessParameterReportsNothingAndIsNotKept() {
		CustomEventBanner[] adapters = { new Adlantis(), new AmoAd(), new Mediba(), new Nend() };
		// Each adapter gets an empty parameter, then one that lacks its key. None of these
		// requests may report a view.
		for (String serverParameter : new String[] { "", "Other,1" })
			for (CustomEventBanner adapter : adapters)
				request(adapter, serverParameter);
		assertEquals(0, received.size());
		// Each valid parameter is paired by index with the adapter at the same place in adapters.
		// Each first logged call must carry the valid id, so nothing may be kept from the failed
		// requests.
		String[] valid = { "PublisherID,pub-1", "SID,amoad-1", "SID,mediba-1", "ApiKey,key-1,SpotID,42" };
		for (int i = 0; i < adapters.length; i++)
			request(adapters[i], valid[i]);
		assertEquals(List.of("setPublisherID pub-1"), Host.log("AdlantisView"));
		assertEquals("setSid amoad-1", Host.log("AMoAdView").get(0));
		assertEquals("setSid mediba-1", Host.log("MasAdView").get(0));
		assertEquals(List.of("loadAd 42 key-1"), Host.log("NendAdView"));
	}
}
