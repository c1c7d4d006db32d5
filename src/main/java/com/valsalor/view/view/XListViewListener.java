/*
 * Receives onLoadMore from XListView when a load starts, by pull-up release or by footer click.
 */
package com.valsalor.view.view;

//加载更多的监听器
public interface XListViewListener {

    void onLoadMore();
}
