package com.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Home screen's strip: shows its adapter's items in one horizontally scrolling row.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

	/**
	 * Only the layout-inflation constructor exists, so this view comes from XML.
	 */
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
