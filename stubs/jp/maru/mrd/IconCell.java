// Stand-in for the icon ad SDK's cell view (the ad service can't be had here): it shows its title
// in the size and colour given, and joins a loader.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconCell extends LinearLayout {
	private final TextView title;

	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		title = new TextView(context);
		addView(title);
	}

	public void setTitleTextSize(float size) {
		title.setTextSize(size);
	}

	public void setTitleColor(int color) {
		title.setTextColor(color);
	}

	public void addToIconLoader(IconLoader<?> iconLoader) {
		iconLoader.add(this);
	}
}
