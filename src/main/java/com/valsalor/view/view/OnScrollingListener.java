/*
 * Scroll listener with an extra hook; XListView calls onScrolling on every frame of its footer
 * scroll-back animation.
 */
package com.valsalor.view.view;

import android.view.View;
import android.widget.AbsListView;

public interface OnScrollingListener extends AbsListView.OnScrollListener {
    void onScrolling(View v);
}
