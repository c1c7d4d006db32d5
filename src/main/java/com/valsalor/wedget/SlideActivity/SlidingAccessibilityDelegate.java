/*
 * Accessibility delegate for a SlidingLayout that hides the children the layout reports as dimmed.
 * The node built for the host lists only visible, undimmed children, events from dimmed children
 * are refused, and both the node and the host's events carry SlidingLayout's class name. The node
 * is filled indirectly, through a copy that the superclass populates.
 */
package com.valsalor.wedget.SlideActivity;

import android.graphics.Rect;
import android.support.v4.view.at;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

class SlidingAccessibilityDelegate extends android.support.v4.view.a_2 {

    final SlidingLayout mSlidingLayout;
    private final Rect mTempRect = new Rect();

    SlidingAccessibilityDelegate(SlidingLayout slidingPaneLayout) {
        mSlidingLayout = slidingPaneLayout;
    }

    @Override
    public void a(View host, android.support.v4.view.a.j info) {
        // The superclass fills a copy made from info; selected fields are then copied into info
        // one by one before u() is called on the copy.
        final android.support.v4.view.a.j superNode = android.support.v4.view.a.j.a(info);
        super.a(host, superNode);
        copyNodeInfoFields(info, superNode);
        superNode.u();

        info.b(SlidingLayout.class.getName());
        info.b(host);

        // The parent is set only when it is a View, since a root view's ViewParent need not be
        // one.
        final ViewParent parent = at.g(host);
        if (parent instanceof View) {
            info.d((View) parent);
        }

        final int childCount = mSlidingLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mSlidingLayout.getChildAt(i);
            if (!isDimmed(child) && (child.getVisibility() == View.VISIBLE)) {
                // 将未被遮罩的可见子项标记为对辅助功能重要并加入节点
                at.c(child, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                info.c(child);
            }
        }
    }

    @Override
    public boolean a(ViewGroup host, View child,
                     AccessibilityEvent event) {
        // 拦截事件传递遮罩的子项
        return isDimmed(child) ? false : super.a(host, child, event);
    }

    public boolean isDimmed(View child) {
        return mSlidingLayout.isDimmed(child);
    }

    @Override
    public void d(View host, AccessibilityEvent event) {
        super.d(host, event);
        event.setClassName(SlidingLayout.class.getName());
    }

    private void copyNodeInfoFields(android.support.v4.view.a.j dest, android.support.v4.view.a.j src) {
        // One scratch Rect is reused; each value read into it is written to dest before the next
        // read overwrites it.
        final Rect rect = mTempRect;

        src.a(rect);
        dest.b(rect);

        src.c(rect);
        dest.d(rect);

        dest.c(src.i());
        dest.a(src.q());
        dest.b(src.r());
        dest.c(src.t());

        dest.h(src.n());
        dest.f(src.l());
        dest.a(src.g());
        dest.b(src.h());
        dest.d(src.j());
        dest.e(src.k());
        dest.g(src.m());

        dest.a(src.c());
        dest.b(src.d());
    }
}
