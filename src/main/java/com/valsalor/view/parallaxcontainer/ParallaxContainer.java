package com.valsalor.view.parallaxcontainer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 引导页容器：每个布局一页，左右滑动翻页
 */
public class ParallaxContainer extends FrameLayout {

	private final List<View> pages = new ArrayList<View>();
	private final ViewPager viewPager;
	private boolean looping;

	public ParallaxContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		// The ViewPager needs an id to save and restore its current page.
		viewPager.setId(View.generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setupChildren(LayoutInflater inflater, int... childIds) {
		for (int id : childIds) {
			pages.add(inflater.inflate(id, viewPager, false));
		}
		viewPager.setAdapter(new PagerAdapter() {
			private final Map<View, Integer> attachedAt = new HashMap<View, Integer>();

			@Override
			public int getCount() {
				// When looping, the count is Integer.MAX_VALUE and positions wrap by pages.size().
				// For example, with 3 pages, position 7 shows page 1.
				return looping ? Integer.MAX_VALUE : pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// With looping on, pages must not be empty, or the modulo divides by zero.
				View page = pages.get(position % pages.size());
				// One view can be requested at two positions, such as 0 and 3 with 3 pages, so it
				// is moved to the newer one.
				if (page.getParent() != null) {
					((ViewGroup) page.getParent()).removeView(page);
				}
				container.addView(page);
				attachedAt.put(page, position);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				Integer at = attachedAt.get(object);
				// The view is removed only if it was not re-attached at another position since.
				// Otherwise this would remove the page now on screen.
				if (at != null && at == position) {
					container.removeView((View) object);
					attachedAt.remove(object);
				}
			}
		});
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		viewPager.addOnPageChangeListener(listener);
	}
}
