/*
 * Turns free horizontal scrolling of a view into whole-page steps one screenWidth wide, keeping
 * startX, endX and item in Home_detail_adapter.
 */
package com.valsalor.adapter;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

	final Home_detail_adapter adapter;

	DetailTouchListener(Home_detail_adapter adapter) {
		this.adapter = adapter;
	}

	@SuppressLint("Recycle")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//检测触摸控件后 手指的动作是按下 滑动  还是抬起
		switch (event.getAction()) {
		//开始滑动时判断
		case MotionEvent.ACTION_DOWN:
			adapter.startX = v.getScrollX();

			// Page index comes from truncating integer division: with screenWidth 720, a startX of
			// 1500 gives item 2.
			adapter.item = adapter.startX / adapter.screenWidth;
			break;
		case MotionEvent.ACTION_UP:
			adapter.endX = v.getScrollX();
			
			// A drag of more than 50 pixels right moves one page forward and more than 50 left
			// moves one page back. A smaller nonzero drag returns to the current page's start, and
			// exactly 0 changes nothing.
			if ((50 < (adapter.endX - adapter.startX ))) {
				v.setScrollX(adapter.screenWidth * (adapter.item + 1));
				// The synthetic DOWN/UP pair reruns this listener. DOWN stores the snapped scroll
				// as startX and recomputes item, then UP sees a zero difference, so no branch runs
				// and the recursion stops.
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_DOWN,adapter.endX,0,0));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,adapter.endX,0,0));
				
				
			} else if (((adapter.endX - adapter.startX) < -50)) {
				v.setScrollX(adapter.screenWidth * (adapter.item - 1));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_DOWN,adapter.endX,0,0));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,adapter.endX,0,0));
			}else if(.0<=(adapter.endX - adapter.startX)&&(adapter.endX - adapter.startX)<=50f&&((adapter.endX - adapter.startX)!=0)){
				v.setScrollX(adapter.screenWidth * (adapter.item));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_DOWN,adapter.endX,0,0));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,adapter.endX,0,0));
				}
			else if(-50<=(adapter.endX - adapter.startX)&&(adapter.endX - adapter.startX)<=0&&((adapter.endX - adapter.startX)!=0)){
				v.setScrollX(adapter.screenWidth * (adapter.item));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_DOWN,adapter.endX,0,0));
				v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,adapter.endX,0,0));
			}
			break;
			

		}
		// Returning false lets the view still handle the touch itself.
		return false;
	}
}
