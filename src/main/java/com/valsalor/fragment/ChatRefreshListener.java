/*
 * Pull-to-refresh callback that, on each refresh, posts a ChatLoadMoreTask for the Msg_show_chat
 * to run one second later on the current thread's looper.
 */
package com.valsalor.fragment;

import android.os.Handler;

/**
 * android下拉刷新控件
 * 
 */
class ChatRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
	final Msg_show_chat activity;

	ChatRefreshListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		Handler handler = new Handler();
		handler.postDelayed(new ChatLoadMoreTask(this), 1000);
	}

}
