package com.valsalor.wedget.swipeListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 支持侧滑设置的列表。侧滑模式0为不侧滑(SwipeUiHelper的设置),这里只保存各项设置;
 * 滚动到最后一行时通知底部监听
 */
public class SwipeListView extends ListView {

	private int swipeMode;
	private int swipeActionLeft;
	private int swipeActionRight;
	private float offsetLeft;
	private float offsetRight;
	private long animationTime;
	private boolean swipeOpenOnLongPress;
	private View.OnClickListener onBottomListener;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This takes the only OnScrollListener slot, so a later setOnScrollListener call replaces
		// it and the bottom callback stops.
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// onScroll fires on every scroll step and on layout, so the listener is called
				// repeatedly while the last row is visible, even with no scrolling when all rows
				// fit.
				if (onBottomListener != null && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					// The list itself is passed as the clicked View.
					onBottomListener.onClick(SwipeListView.this);
				}
			}
		});
	}

	/**
	 * 滚动到最后一行时调用
	 */
	public void setOnBottomListener(View.OnClickListener listener) {
		onBottomListener = listener;
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	public void setSwipeActionRight(int swipeActionRight) {
		this.swipeActionRight = swipeActionRight;
	}

	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setOffsetRight(float offsetRight) {
		this.offsetRight = offsetRight;
	}

	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}
}
