/*
 * Places one banner AdView at a pixel rectangle chosen by the caller, using state held in a lazily
 * created singleton behind static methods. Create stores the id and rect, then builds three layers
 * on the UI thread: a full-window RelativeLayout added over the activity content, an inner layout
 * sized and offset to the rect, and a loading AdView placed in that inner layout. Each layer is
 * built only while its field is null, so repeated Create calls reuse what exists. Destroy empties
 * the page layout, destroys the ad and nulls the inner layout and ad so the next Create rebuilds
 * them. The page layout itself is kept.
 */
package com.beldavan.unityplugin;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MediationAdManager {
	private static MediationAdManager instance;
	private Activity activity;
	private String id;
	private Rect rect;
	private AdView adView;
	private RelativeLayout pageLayout;
	private RelativeLayout adLayout;

	private MediationAdManager() {
	}

	public static MediationAdManager GetInstance() {
		if (instance == null) {
			instance = new MediationAdManager();
			instance.activity = Utility.GetActivity();
		}

		return instance;
	}

	public static Activity GetActivity() {
		if (GetInstance() == null) {
			return null;
		} else {
			if (GetInstance().activity == null) {
				GetInstance().activity = Utility.GetActivity();
			}

			return GetInstance().activity;
		}
	}

	/**
	 * Replaces the held adView with a new banner and starts its load; a null or empty id returns
	 * null without touching the field.
	 */
	public AdView CreateAdView(String adUnitId) {

		if (adUnitId == null || adUnitId.length() == 0)
			return null;
		GetInstance().adView = new AdView(GetActivity(), AdSize.BANNER, adUnitId);
		GetInstance().adView.loadAd(new AdRequest());
		return GetInstance().adView;
	}

	public static RelativeLayout GetPageLayout() {
		return GetInstance().pageLayout;
	}

	public static RelativeLayout GetAdLayout() {
		return GetInstance().adLayout;
	}

	public static void Create(String id, int rectLeft, int rectTop,
			int rectRight, int rectBottom) {
		if (GetActivity() != null) {
			GetInstance().id = id;

			// The one Rect is overwritten on the caller's thread and read later by the UI-thread
			// block. It only shapes a newly built ad layout, so a changed rect takes effect only
			// after Destroy.
			if (GetInstance().rect == null)
				GetInstance().rect = new Rect();
			GetInstance().rect.set(rectLeft, rectTop, rectRight, rectBottom);

			GetActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The page layout must exist first because the ad layout is added into it; if
					// building the page layout fails, CreateAdLayout also returns null.
					if (GetInstance().pageLayout == null) {
						GetInstance().pageLayout = CreatePageRelativeLayout(GetActivity());
					}
					if (GetInstance().adLayout == null) {
						GetInstance().adLayout = CreateAdLayout(
								GetActivity(),
								GetInstance().pageLayout,
								GetInstance().rect);

					}
					if (GetInstance().adView == null) {
						GetInstance().adView = GetInstance().CreateAdView(
								GetInstance().id);

						GetInstance().SetView(GetInstance().adView);
					}
				}
			});
		}
	}

	/**
	 * Empties the page layout, destroys the adView and drops it and the ad layout, so a later
	 * Create builds the banner anew at its rect.
	 */
	public static void Destroy() {
		if (GetActivity() != null) {
			GetActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (GetInstance().pageLayout != null) {
						GetInstance().pageLayout.removeAllViews();
					}
					GetInstance().adLayout = null;
					if (GetInstance().adView != null) {
						GetInstance().adView.destroy();
					}
					GetInstance().adView = null;
				}
			});
		}
	}

	/**
	 * Returns true even when adding the view fails, because any exception from addView is
	 * swallowed.
	 */
	private Boolean SetView(View view) {
		if (GetInstance() == null)
			return false;

		try {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			GetInstance().adLayout.addView(view, lp);
		} catch (Exception e) {
		}
		return true;
	}

	private static RelativeLayout CreatePageRelativeLayout(Activity activity) {
		if (activity == null) {
			return null;
		}
		RelativeLayout l = null;
		try {

			l = new RelativeLayout(activity);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// addContentView lays this full-window layout over the activity's existing content, so
			// the banner floats on top of it.
			activity.addContentView(l, lp);
		} catch (Exception e) {
			l = null;
		}

		return l;
	}

	private static RelativeLayout CreateAdLayout(Activity activity,
			RelativeLayout parentLayout, Rect rect) {
		if (rect == null) {
			return null;
		}

		// Example: rect (10, 20, 330, 70) gives a 320 by 50 layout placed 10 pixels from the left
		// and 20 from the top of the page layout.
		return CreateAdLayout(activity, parentLayout, rect.left, rect.top,
				rect.right, rect.bottom);
	}

	private static RelativeLayout CreateAdLayout(Activity activity,
			RelativeLayout parentLayout, int rectLeft, int rectTop,
			int rectRight, int rectBottom) {
		if (activity == null) {
			return null;
		}

		if (parentLayout == null) {
			return null;
		}

		RelativeLayout l = null;
		try {

			l = new RelativeLayout(activity);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					rectRight - rectLeft, rectBottom - rectTop);
			// Only the left and top margins position the layout; its width and height come from
			// the params above.
			lp.setMargins(rectLeft, rectTop, 0, 0);
			// Centers the banner inside the rect when the banner is smaller than it.
			l.setGravity(Gravity.CENTER);
			parentLayout.addView(l, lp);
		} catch (Exception e) {
			e.printStackTrace();
			l = null;
		}
		return l;
	}

}
