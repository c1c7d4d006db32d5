/*
 * Page-snapping touch handler for the item view's horizontal scroller. It keeps its drag state in
 * the item view's startX, endX, item and width fields.
 */
package com.valsalor.view.adapter;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class PhotoSwipeListener
  implements View.OnTouchListener
{
  final EntityAddAllPhotoItemView view;

  PhotoSwipeListener(EntityAddAllPhotoItemView itemView)
  {
    this.view = itemView;
  }

  // On release, snaps the scroll position to the next, previous or current page
  // depending on how far the view was dragged.
  public boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    // ACTION_DOWN records the start scroll and the current page index. For example, with width 720
    // and scroll 1440, item is 2.
    case 0:
      this.view.startX = v.getScrollX();
      this.view.item = (this.view.startX / this.view.width);
      break;
    case 1:
      this.view.endX = v.getScrollX();
      // ACTION_UP: a drag of more than 50 px moves one page. For example, going from 1440 to 1500
      // (a diff of 60) snaps the scroll to 720 * 3 = 2160.
      if (50 < this.view.endX - this.view.startX)
      {
        v.setScrollX(this.view.width * (1 + this.view.item));
        // A synthetic down and up at endX follow the jump. If these reach this listener, no scroll
        // happens between them, so the diff is 0 and no branch fires again.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, this.view.endX, 0.0F, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, this.view.endX, 0.0F, 0));
      }
      else if (this.view.endX - this.view.startX < -50)
      {
        v.setScrollX(this.view.width * (-1 + this.view.item));
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, this.view.endX, 0.0F, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, this.view.endX, 0.0F, 0));
      }
      else if ((-50 <= this.view.endX - this.view.startX) && (this.view.endX - this.view.startX <= 50) && (this.view.endX - this.view.startX != 0))
      {
        v.setScrollX(this.view.width * this.view.item);
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, this.view.endX, 0.0F, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, this.view.endX, 0.0F, 0));
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own handling still runs.
    return false;
  }
}
