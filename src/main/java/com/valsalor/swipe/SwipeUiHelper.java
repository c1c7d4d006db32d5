package com.valsalor.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valsalor.utils.ScreenUtils;
import com.valsalor.utils.SettingsManager;
import com.valsalor.wedget.swipeListView.SwipeListView;

/**
 * Manages application-wide swipe UI settings
 */
public class SwipeUiHelper {

	/**
	 * Created lazily on first call; the null check is not synchronized, so two threads calling at
	 * once could each build their own instance.
	 */
	private static SwipeUiHelper instance;
	
	public static SwipeUiHelper getInstance() {
        if (instance == null) {
            instance = new SwipeUiHelper();
        }
        return instance;
    }
	
	/**
	 * Sets default colors for swipe refresh layouts
	 * 
	 * @param layout
	 */
	public void setupRefreshColors(SwipeRefreshLayout layout) {
		// Set the colors to cycle if you see a spinning circle
		layout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light, 
				android.R.color.holo_red_light);
	}
	
	/**
	 * Applies the settings to the provided list view
	 * 
	 * @param listView
	 */
	public void applySwipeSettings(SwipeListView listView, Context context) {
		// Get app settings
		SettingsManager settings = SettingsManager.getInstance();

		// Swipe mode is reset to 0 before the per-side actions and offsets are applied from the
		// stored settings.
		listView.setSwipeMode(0);
		listView.setSwipeActionLeft(settings.getSwipeActionLeft());
		listView.setSwipeActionRight(settings.getSwipeActionRight());
		// Offsets are stored in dp and converted here with this context's screen density, so the
		// same setting gives equal physical distance on any screen.
		listView.setOffsetLeft(ScreenUtils.convertDpToPixel(context,
				settings.getSwipeOffsetLeft()));
		listView.setOffsetRight(ScreenUtils.convertDpToPixel(context,
				settings.getSwipeOffsetRight()));
		listView.setAnimationTime(settings.getSwipeAnimationTime());
		listView.setSwipeOpenOnLongPress(settings.isSwipeOpenOnLongPress());
	}
	
}
