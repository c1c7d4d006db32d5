/*
 * Makes a horizontally scrolling view move in whole pages of the adapter's screenWidth. The
 * gesture state (startX, endX and item) lives in HomeItemDetailAdapter, so every touch on a view
 * using this listener reads and updates the same values.
 */
package com.valsalor.adapter;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener {
    final HomeItemDetailAdapter adapter;

    PictureTouchListener(HomeItemDetailAdapter adapter) {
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

                // Truncating integer division gives the page index: with screenWidth 720, a startX
                // of 1500 gives item 2.
                adapter.item = adapter.startX / adapter.screenWidth;
                break;
            case MotionEvent.ACTION_UP:
                // The release position is compared with startX stored by the last DOWN.
                adapter.endX = v.getScrollX();

                // A drag of more than 50 pixels right goes forward one page and more than 50 left
                // goes back one page. A smaller nonzero drag returns to the current page, and
                // exactly 0 does nothing.
                if ((50 < (adapter.endX - adapter.startX))) {
                    // Target is screenWidth cast to int times the next index: from page 2 with
                    // width 720, that is 720 × 3 = 2160.
                    v.setScrollX((int) (adapter.screenWidth) * (adapter.item + 1));
                    // The synthetic DOWN/UP pair reruns this listener. DOWN stores the snapped
                    // scroll as startX and recomputes item, then UP finds a zero difference, so no
                    // branch runs and the recursion ends.
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, adapter.endX, 0, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, adapter.endX, 0, 0));


                } else if (((adapter.endX - adapter.startX) < -50)) {
                    v.setScrollX((int) (adapter.screenWidth) * (adapter.item - 1));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, adapter.endX, 0, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, adapter.endX, 0, 0));
                } else if (.0 <= (adapter.endX - adapter.startX)
                        && (adapter.endX - adapter.startX) <= 50f
                        && ((adapter.endX - adapter.startX) != 0)) {
                    v.setScrollX((int) (adapter.screenWidth) * (adapter.item));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, adapter.endX, 0, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, adapter.endX, 0, 0));
                } else if (-50 <= (adapter.endX - adapter.startX)
                        && (adapter.endX - adapter.startX) <= 0
                        && ((adapter.endX - adapter.startX) != 0)) {
                    v.setScrollX((int) (adapter.screenWidth) * (adapter.item));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, adapter.endX, 0, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, adapter.endX, 0, 0));
                }
                break;

        }
        // Returning false leaves the touch for the view's own handling.
        return false;
    }
}
