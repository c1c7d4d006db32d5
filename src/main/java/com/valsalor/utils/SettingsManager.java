package com.valsalor.utils;

/**
 * 列表侧滑的设置,由SwipeUiHelper应用到各个SwipeListView
 */
public class SettingsManager {

	private static SettingsManager instance;

	private int swipeActionLeft = 0;// 0: 露出背面
	private int swipeActionRight = 0;
	/**
	 * Offsets are in dp and must be converted to pixels before they are used on screen.
	 */
	private float swipeOffsetLeft = 0;// dp
	private float swipeOffsetRight = 0;
	private long swipeAnimationTime = 200;// 毫秒
	private boolean swipeOpenOnLongPress = false;

	/**
	 * There is one shared instance for the process, so every list that reads it gets the same
	 * values.
	 */
	public static SettingsManager getInstance() {
		if (instance == null) {
			instance = new SettingsManager();
		}
		return instance;
	}

	public int getSwipeActionLeft() {
		return swipeActionLeft;
	}

	public int getSwipeActionRight() {
		return swipeActionRight;
	}

	public float getSwipeOffsetLeft() {
		return swipeOffsetLeft;
	}

	public float getSwipeOffsetRight() {
		return swipeOffsetRight;
	}

	public long getSwipeAnimationTime() {
		return swipeAnimationTime;
	}

	public boolean isSwipeOpenOnLongPress() {
		return swipeOpenOnLongPress;
	}
}
