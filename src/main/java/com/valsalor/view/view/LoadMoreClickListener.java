/*
 * Footer click handler that makes an XListView start loading more, the same path as a release past
 * the pull threshold.
 */
package com.valsalor.view.view;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final XListView mListView;

    LoadMoreClickListener(XListView listView) {
        mListView = listView;
    }

    @Override
    public void onClick(View v) {
        mListView.startLoadMore();
    }
}
