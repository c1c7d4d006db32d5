/*
 * Callback taking a SlidingLayout and one of its child views.
 */
package com.valsalor.wedget.SlideActivity;

import android.view.View;

interface ChildDrawListener {
    void onChildDraw(SlidingLayout slidingPaneLayout, View child);
}
