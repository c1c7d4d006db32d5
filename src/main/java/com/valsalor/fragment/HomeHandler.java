/*
 * Performs every home-screen UI update on this handler's Looper thread, keyed by message codes
 * from the fetch threads and the upload receiver. Most list cases clear uploadedHouses, refill it
 * from the database, the parsed reply or both, then refresh the adapter and pick the list, empty
 * or failure view. Codes 12 and 13 show a result dialog and queue code 16, which dismisses that
 * dialog 500 ms later.
 */
package com.valsalor.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.valsalor.activity.PersonalContactsMainActivity_;
import com.valsalor.utils.ProgressDialogUtil;
import com.valsalor.view.dialog.LoadingDialog;
import com.yipai.realestate.R;

class HomeHandler extends Handler {

	final Activity_Home activity;

	/**
	 * The no-argument super constructor binds to the calling thread's Looper, so this handler must
	 * be built on the UI thread for the view work below to be legal.
	 */
	HomeHandler(Activity_Home home) {
		super();
		this.activity = home;
	}

	/**
	 * Overriding dispatchMessage instead of handleMessage means a posted Runnable or a Handler
	 * callback is never run. Every message goes through this switch only.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showRepeatLoginDialog();
			break;
		case 1:
			activity.uploadedHouses.clear();// 执行第一次请求，清楚集合数据
			activity.uploadedHouses.addAll(activity.loadLocalHouses());// 获取本地
			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			// The list view is shown only when rows exist; with none, the current view is left as
			// it is.
			if (activity.adapter != null && activity.uploadedHouses.size() > 0) {
				activity.showList();
			}
			activity.showToast("网络环境较差，请稍后再试");
			break;
		case 2:
			activity.uploadedHouses.clear();// 执行第一次请求，清楚集合数据
			activity.uploadedHouses.addAll(activity.loadFailedHouses());
			Log.e("dawn", "list from url and db .size="
					+ activity.uploadedHouses.size());

			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			if (activity.adapter != null && activity.uploadedHouses.size() > 0) {
				activity.showList();
			}
			activity.loadView.setVisibility(View.GONE);
			break;
		case 3:
			String urlJson = (String) msg.obj;
			activity.uploadedHouses.clear();
			// Database rows come first, and the parsed server houses are appended after them.
			activity.uploadedHouses.addAll(activity.loadFailedHouses());
			activity.uploadedHouses.addAll(activity.parseHouseJson(urlJson));
			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			if (activity.adapter != null && activity.uploadedHouses.size() > 0) {
				activity.showList();
			}
			activity.loadView.setVisibility(View.GONE);
			break;
		case 4:

			activity.showToast("上传失败了，后台为您重新上传");
			break;
		case 5:
			// Resetting loadedCount to zero makes the next load start again from the first page.
			activity.loadedCount = 0;
			activity.refreshHouseDetails();
			activity.loadUploadedHouses();
			// 如果已经发送成功，就不必再提示成功
			if (!PersonalContactsMainActivity_.sendRequested) {
				activity.showToast(msg.obj + "");
			}
			break;
		case 6:
			activity.uploadedHouses.clear();// 执行第一次请求，清楚集合数据
			activity.uploadedHouses.addAll(activity.loadLocalHouses());// 获取本地
			Log.e("dawn", "list from url and db .size="
					+ activity.uploadedHouses.size());

			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			if (activity.adapter != null && activity.uploadedHouses.size() > 0) {
				activity.showList();
			} else {
				activity.loadView.setVisibility(View.VISIBLE);
			}
			activity.loadView.setFail();
			activity.showToast("网络环境较差，请稍后再试");
			break;
		case 7:
			activity.uploadedHouses.clear();// 执行第一次请求，清楚集合数据
			activity.uploadedHouses.addAll(activity.loadFailedHouses());
			Log.e("dawn", "list from url and db .size="
					+ activity.uploadedHouses.size());

			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			// Unlike the neighbouring cases, this one tests for an empty list and shows the
			// no-data view.
			if (activity.adapter != null && activity.uploadedHouses.size() == 0) {
				activity.showNoData();
			}
			activity.loadView.setVisibility(View.GONE);
			break;
		case 8:
			activity.loadedCount = 0;
			activity.refreshHouseDetails();
			activity.loadUploadedHouses();

			activity.showToast("上传失败");
			break;
		case 9:
			activity.showToast("删除成功");
			break;
		case 10:
			activity.showToast("发送成功");
			PersonalContactsMainActivity_.sendRequested = false;
			break;
		case 11:
			String failMsg = (String) msg.obj;
			activity.showToast(failMsg);
			break;

		case 12:

			// 如果网络获取房源失败--加载失败
			activity.loadingDialog = new LoadingDialog(activity.getActivity(),
					R.style.loading_dialog_tran, false, R.drawable.loading_false);
			activity.loadingDialog.setLoadingImage(false,
					R.drawable.loading_false);
			activity.loadingDialog.setMessage("加载失败");
			activity.loadingDialog.show();
			activity.handler.sendEmptyMessageDelayed(16, 500);

			break;
		case 13:
			// 网络获取房源成功--加载成功
			activity.loadingDialog = new LoadingDialog(activity.getActivity(),
					R.style.loading_dialog_tran, false, R.drawable.loading_true);
			activity.loadingDialog.setLoadingImage(false,
					R.drawable.loading_true);
			activity.loadingDialog.setMessage("加载成功");
			activity.loadingDialog.show();
			activity.handler.sendEmptyMessageDelayed(16, 500);

			final String getHomeJson = (String) msg.obj;
			// Rows are appended without clearing the list, so each later page lands after the rows
			// already shown.
			activity.uploadedHouses.addAll(activity
					.parseHouseJson(getHomeJson));
			activity.refreshAdapter();
			break;

		case 15:
			activity.uploadedHouses.clear();// 执行第一次请求，清楚集合数据
			activity.uploadedHouses.addAll(activity.loadLocalHouses());// 获取本地
			Log.e("dawn", "list from url and db .size="
					+ activity.uploadedHouses.size());

			ProgressDialogUtil.stopProgressBar();
			activity.refreshAdapter();
			if (activity.adapter != null && activity.uploadedHouses.size() > 0) {
				activity.showList();
			} else {
				activity.loadView.setVisibility(View.VISIBLE);
			}
			activity.loadView.setNoNet();
			activity.showToast("网络环境较差，请稍后再试");
			break;
		case 16:
			// Code 12 or 13 must have set loadingDialog before this message arrives.
			activity.loadingDialog.dismiss();
			break;
		}
	}
}
