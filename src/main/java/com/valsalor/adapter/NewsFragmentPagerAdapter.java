/*
 * Supplies a ViewPager with fragments from a caller-owned list, indexing it directly and reporting
 * every item as changed so that a data refresh rebuilds the pages.
 */
package com.valsalor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 *Fragment的适配器
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private ArrayList<Fragment> fragments;

	public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	/**
	 * POSITION_NONE makes ViewPager drop and re-instantiate each page when notifyDataSetChanged is
	 * called.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * A position at or past the list size wraps by modulo: with 3 fragments, position 4 becomes 1.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container,
				fragments.size() <= position ? position % fragments.size()
						: position);
	}

}
