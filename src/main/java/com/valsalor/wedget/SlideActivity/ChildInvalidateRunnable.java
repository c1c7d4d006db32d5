/*
 * Posted task for one child of a SlidingLayout: if the child still has that layout as its parent,
 * it passes the child with LAYER_TYPE_NONE to at.a and invalidates the child's region; it then
 * removes itself from mLayout.mPostedRunnables even when the child was detached.
 */
package com.valsalor.wedget.SlideActivity;

import android.graphics.Paint;
import android.support.v4.view.at;
import android.view.View;

/**
 * 取消子项的图层并刷新其所在区域
 */
class ChildInvalidateRunnable implements Runnable {
    final View mChildView;
    final SlidingLayout mLayout;

    ChildInvalidateRunnable(SlidingLayout slidingPaneLayout, View child) {
        mLayout = slidingPaneLayout;
        mChildView = child;
    }

    @Override
    public void run() {
        if (mChildView.getParent() == mLayout) {
            at.a(mChildView,
                    View.LAYER_TYPE_NONE, (Paint) null);
            mLayout.invalidateChildRegion(mChildView);
        }
        mLayout.mPostedRunnables.remove(this);
    }
}
