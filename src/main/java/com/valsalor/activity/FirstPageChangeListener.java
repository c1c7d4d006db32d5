/*
 * Page listener for the first-use pager. It shows the next button only while the scrolled position
 * is 2, and moves the indicator dot on each page selection.
 */
package com.valsalor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class FirstPageChangeListener implements ViewPager.OnPageChangeListener{

	final FirstActivity owner;
	FirstPageChangeListener(FirstActivity context){
		this.owner = context;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
		// Every scroll callback sets visibility again, so leaving position 2 hides the button.
		if (position == 2) {
			owner.nextButton.setVisibility(View.VISIBLE);
		}else {
			owner.nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageSelected(int position) {
		owner.selectPoint(position);
	}
}
