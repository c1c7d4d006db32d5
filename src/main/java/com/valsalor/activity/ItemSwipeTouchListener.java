/*
 * When the finger lifts, snaps the row's horizontal scroll either open to 200 pixels or shut to 0.
 * It compares the lift position, kept in rendLabels, with the last snapped position, kept in
 * rendValues, both indexed by row.
 */
package com.valsalor.activity;

import android.view.MotionEvent;
import android.view.View;

class ItemSwipeTouchListener implements View.OnTouchListener {

    final PersonalContentAdapter adapter;
    private final int position;

    ItemSwipeTouchListener(PersonalContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                // 手指抬起时按滑动方向展开或收起删除按钮
                adapter.activity.rendLabels[position] = v.getScrollX();
                // Example: last snapped 0 and lifted at 40 gives 40 > 0, so the row opens; last
                // snapped 200 and lifted at 150 gives -50, so it closes.
                if ((adapter.activity.rendLabels[position] - adapter.activity.rendValues[position]) > 0) {
                    v.setScrollX(200);
                } else if ((adapter.activity.rendLabels[position] - adapter.activity.rendValues[position]) <= 0) {
                    v.setScrollX(0);
                }
                adapter.activity.rendValues[position] = v.getScrollX();
                break;
            }
        }
        // Returning false leaves the event to the scroll view, so its own scrolling still happens.
        return false;
    }

}
