/*
 * Drives the bill list and its loading dialog from load results: 11111 carries the server JSON,
 * 11112 a failed request, and 11113 no more bills. Success, failure and no-more results each show
 * a message in the loading dialog and post message 16 after 500 ms, which dismisses the dialog.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.yipai.realestate.R;

import java.util.Collections;

import org.json.JSONObject;

class PersonalBillHandler extends Handler {

	final PersonalBillActivity owner;
	
	PersonalBillHandler(PersonalBillActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 16:
			owner.loadingDialog.dismiss();
			break;
		case 11111:
			try {
				String result = (String) msg.obj;
				JSONObject resultjson = new JSONObject(result);
				// getInt throws if the response has no integer code. The exception is only
				// printed, so the dialog stays open and load-more is not stopped.
				int code = resultjson.getInt("code");
				if (200 == code) {
					// The whole response string goes to parseResponse. The parsed bills are
					// appended to billList, sorted with the owner's comparator and then handed to
					// the adapter.
					String billlistJson = (String) msg.obj;
					if (billlistJson != null) {
						owner.billList.addAll(owner.parseResponse(billlistJson));
					}
					Log.v("PersonalPaiBiBillActivity", owner.adapter
							.getCount() + " " + owner.billList.size());
					Collections.sort(owner.billList, owner.comparator);
					owner.adapter.updateListView(owner.billList);
					owner.listView.stopLoadMore();
					owner.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
					owner.loadingDialog.setMessage("加载成功");
					owner.handler.sendEmptyMessageDelayed(
							16, 500);
				} else if (600 == code) {
					// A 600 code hands off to relogin without updating the dialog or the list.
					owner.relogin();
				} else {
					owner.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
					owner.loadingDialog.setMessage("获取账单信息失败!");
					owner.handler.sendEmptyMessageDelayed(
							16, 500);
					owner.listView.stopLoadMore();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 11112:
			owner.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
			owner.loadingDialog.setMessage("账单获取失败");
			owner.handler.sendEmptyMessageDelayed(
					16, 500);
			owner.listView.stopLoadMore();
			break;
		case 11113: // 没有帐单信息
			owner.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
			owner.loadingDialog.setMessage("没有账单信息了!");
			owner.handler.sendEmptyMessageDelayed(
					16, 500);
			// Disables pull-to-load, so no further pages are requested after the server reports no
			// bills.
			owner.listView.setPullLoadEnable(false);
			owner.listView.stopLoadMore();
			break;
		}
	}

}
