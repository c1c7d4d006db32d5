/*
 * Drag callback for a SlidingLayout that works directly on the layout's drag state. It lets a
 * child be captured when the layout allows dragging and the child is marked slideable, keeps the
 * slideable view's left edge within the slide range, passes each new position to onPanelDragged,
 * and on release picks the open or closed edge. When mDragHelper.a() returns 0, it reports opened
 * or closed and records mPreservedOpenState.
 */
package com.valsalor.wedget.SlideActivity;

import android.support.v4.widget.bc;
import android.view.View;

/**
 * 拖动回调
 */
class SlidingDragCallback extends bc{
    final SlidingLayout mLayout;

    SlidingDragCallback(SlidingLayout slidingPaneLayout) {
        mLayout = slidingPaneLayout;
    }

    @Override
    public boolean a(View child, int pointerId) {
        if (mLayout.mIsUnableToDrag) {
            return false;
        }
        
        return ((SlidingLayout.LayoutParams) child.getLayoutParams()).slideable;
    }

    @Override
    public void b(View capturedChild, int activePointerId) {
        // 使所有子项可见
        mLayout.setAllChildrenVisible();
    }

    @Override
    public void a(int state) {
        // 拖动已停止
        if (mLayout.mDragHelper.a() == 0) {
            // Only an offset of exactly 0 counts as closed; any other settled offset is reported
            // as opened.
            if (mLayout.mSlideOffset == 0) {
                mLayout.updateObscuredViewsVisibility(mLayout.mSlideableView);
                mLayout.dispatchOnPanelClosed(mLayout.mSlideableView);
                mLayout.mPreservedOpenState = false;
            } else {
                mLayout.dispatchOnPanelOpened(mLayout.mSlideableView);
                mLayout.mPreservedOpenState = true;
            }
        }
    }

    @Override
    public void a(View changedView, int left, int top, int dx, int dy) {
        mLayout.onPanelDragged(left);
        mLayout.invalidate();
    }

    @Override
    public void a(View releasedChild, float xvel, float yvel) {
        // 根据速度和当前偏移决定停靠位置
        final SlidingLayout.LayoutParams lp = (SlidingLayout.LayoutParams) releasedChild.getLayoutParams();
        int left = mLayout.getPaddingLeft() + lp.leftMargin;
        // Rightward velocity opens; with zero velocity the panel opens only past half, so offset
        // 0.6 opens and 0.5 closes, and leftward velocity always closes.
        if (xvel > 0 || (xvel == 0 && mLayout.mSlideOffset > .5f)) {
            left += mLayout.mSlideRange;
        }

        mLayout.mDragHelper.a(left, releasedChild.getTop());
        mLayout.invalidate();
    }

    @Override
    public int a(View child) {
        return mLayout.mSlideRange;
    }

    @Override
    public int a(View child, int left, int dx) {
        final SlidingLayout.LayoutParams lp = (SlidingLayout.LayoutParams) mLayout.mSlideableView.getLayoutParams();

        int newLeft;
        int startBound = mLayout.getPaddingLeft() + lp.leftMargin;
        int endBound;
        endBound = startBound + mLayout.mSlideRange;
        //夹紧该值; 返回最小值和最大值之间的值. 如果该值最小, 则返回最小,如果该值最大,则返回最大值, 否则返回值.
        newLeft = Math.min(Math.max(left, startBound), endBound);

        return newLeft;
    }

    @Override
    public void b(int edgeFlags, int pointerId) {
        // Edge flags are ignored; the slideable view is passed to mDragHelper.a together with the
        // pointer.
        mLayout.mDragHelper.a(mLayout.mSlideableView, pointerId);
    }
}
