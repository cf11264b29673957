/*
 * Extends ViewPager's page-change listener with methods to bind a pager, set its current item,
 * forward page changes and refresh.
 */
package com.ralvono;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
	
}
