/*
 * Shows icon ads from an IconLoader inside a full-screen RelativeLayout laid over the activity's
 * content. The overlay and the loader are static and created once, so each Create call reuses them
 * and adds one more icon cell. The cell is placed by left/top margins and sized from its edges.
 * AllDestroy stops and drops the loader and empties the overlay, but keeps it attached, so the
 * next Create adds to the same layer.
 */
package com.beldavan.unityplugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

public class AsterManager {
	private static RelativeLayout relativeLayout;
	private static IconLoader<Integer> iconLoader;
	public static AsterManager instance;
	
	public static void Create(
			final String id, 
			final int delay,
			final int left,
			final int top,
			final int right,
			final int bottom,
			final float titleSize,
			final int titleColor
			)
	{
		Utility.GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				// The helper returns the current layout when one exists, so only the first Create
				// adds an overlay.
				relativeLayout = CreateRelativeLayout(Utility.GetActivity(), relativeLayout);
				// The id matters only while no loader exists; later ids are ignored until
				// AllDestroy clears the loader.
				iconLoader = setUpIconLoader(id, Utility.GetActivity(), iconLoader);
				AddView(iconLoader, relativeLayout, delay, left, top, right, bottom, titleSize, titleColor);
			}
		});
	}
	
	public static void AllDestroy()
	{
		if(Utility.GetActivity() == null) return;
		Utility.GetActivity().runOnUiThread(new Runnable(){
			public void run() {
				if(iconLoader != null){
					iconLoader.stopLoading();
					iconLoader = null;
				}
				if(relativeLayout != null){
					// Only the children are removed; the overlay stays in the content view and is
					// reused.
					relativeLayout.removeAllViews();
				}
			}
		});
	}
	
	private static RelativeLayout CreateRelativeLayout(Activity activity,RelativeLayout relativeLayout)
	{
		if(activity == null) return null;
		if(relativeLayout != null) return relativeLayout;
		relativeLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams layoutParams = 
            new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
		// addContentView layers the overlay above the existing content instead of replacing it.
		Utility.GetActivity().addContentView(relativeLayout, layoutParams);
		return relativeLayout;
	}
	
	private static IconLoader<Integer> setUpIconLoader(String siteid,Activity activity,IconLoader<Integer> iconLoader){
		if(iconLoader != null) return iconLoader;
		if(activity == null) return iconLoader;
		// A null or empty site id leaves the loader null, and AddView then adds nothing.
		if(siteid == null || siteid.length() == 0) return iconLoader;
		iconLoader = new IconLoader<Integer>(siteid, activity);
		return iconLoader;
	}
	
	private static void AddView(IconLoader<Integer> iconLoader, RelativeLayout relativeLayout, int delay, int left, int top, int right, int bottom, float titleSize, int titleColor) {
		if(iconLoader == null) return;
		if(relativeLayout == null) return;
		try {
			RelativeLayout rl = new RelativeLayout(Utility.GetActivity());
			// Size comes from the edges, e.g. left 10, right 110, top 20, bottom 70 gives a 100x50
			// box, placed 10 in and 20 down.
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(right - left, bottom - top);
			rp.setMargins(
					left,
					top, 
					0, 
					0);
			
			LinearLayout ll = new LinearLayout(Utility.GetActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			ll.setGravity(Gravity.CENTER);
			IconCell iconCell = new IconCell(Utility.GetActivity(), null);
			iconCell.setTitleTextSize(titleSize);
			iconCell.setTitleColor(titleColor);
			
			iconCell.addToIconLoader(iconLoader);
			// These settings go to the shared loader, so the delay from the latest Create applies
			// to all cells.
			iconLoader.setRefreshInterval(delay);
			iconLoader.startLoading();
			ll.addView(iconCell, lp);
			rl.addView(ll);
			relativeLayout.addView(rl, rp);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
