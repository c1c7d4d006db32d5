/*
 * Runnable that ends a pull-to-refresh by setting the owner's isLoading flag to true and stopping
 * the refresh spinner.
 */
package com.valsalor.activity;

/**
 * 刷新结束：标记状态并隐藏刷新动画
 * 
 */
class ContentRecordRefreshTask implements Runnable{

	final Content_have_been_record owner;
	ContentRecordRefreshTask(Content_have_been_record context){
		owner = context;
	}

	public void run() {
		
		owner.isLoading =true;
		owner.swipeRefresh.setRefreshing(false);
	
	}
}
