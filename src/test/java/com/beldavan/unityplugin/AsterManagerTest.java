/*
 * Checks how AsterManager.Create lays out an icon ad cell in an overlay added to the activity's
 * content view, and how AllDestroy undoes it. The tree is read as content, then overlay, then
 * cell; the cell's first child holds the IconCell as its own first child.
 */
package com.beldavan.unityplugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jp.maru.mrd.IconCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsterManagerTest {
	@Test
	public void createAddsIconCellAndAllDestroyStartsOver() throws Exception {
		Activity activity = Host.start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content's existing children are counted first, so the overlay that Create adds is
		// found at that index.
		int children = content.getChildCount();
		AsterManager.Create("media", 30, 10, 20, 110, 70, 12f, Color.RED);
		ViewGroup overlay = (ViewGroup) content.getChildAt(children);
		ViewGroup cell = (ViewGroup) overlay.getChildAt(0);
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) cell.getLayoutParams();
		// Create's 10, 20, 110, 70 are expected as margins 10 and 20 with a size of 100 by 50. The
		// last two act as right and bottom edges: 110 − 10 = 100 and 70 − 20 = 50.
		assertEquals(List.of(10, 20, 100, 50), List.of(rp.leftMargin, rp.topMargin, rp.width, rp.height));
		IconCell iconCell = (IconCell) ((ViewGroup) cell.getChildAt(0)).getChildAt(0);
		TextView title = (TextView) iconCell.getChildAt(0);
		assertEquals(Color.RED, title.getCurrentTextColor());
		// The 12f size is expected in sp, so the title's pixel size is compared with 12 converted
		// by the display metrics.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
				activity.getResources().getDisplayMetrics()), title.getTextSize(), 0.01f);

		AsterManager.AllDestroy();
		// AllDestroy is expected to empty the overlay while leaving it in place.
		assertEquals(0, overlay.getChildCount());
		AsterManager.Create("media", 30, 10, 20, 110, 70, 12f, Color.RED);
		// A second Create must reuse the overlay: content gains only one child in all.
		assertEquals(children + 1, content.getChildCount());
		// The log shows loading started with one cell, stopped by AllDestroy, and started again by
		// the second Create.
		assertEquals(List.of("startLoading media 1 cells every 30s", "stopLoading media",
				"startLoading media 1 cells every 30s"), Host.log("IconLoader"));
	}

	@Test
	public void emptyIdAddsNoCell() throws Exception {
		Activity activity = Host.start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		AsterManager.Create("", 30, 10, 20, 110, 70, 12f, Color.RED);
		// With an empty media id, the newest content child, the overlay, is expected to hold no
		// cell.
		assertEquals(0, ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildCount());
	}
}
