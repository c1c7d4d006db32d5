/*
 * Runs HouseAdapter work on the thread whose looper this handler uses, chosen by msg.what. It can
 * refresh the list, stop the progress bar, open the title dialog for an Integer in obj, toast
 * obj's text, or hide a LinearLayout passed in obj and refresh. Other codes are ignored.
 */
package com.valsalor.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valsalor.utils.ProgressDialogUtil;

class UploadHandler extends Handler {
	final HouseAdapter adapter;

	UploadHandler(HouseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11111:
			adapter.notifyDataSetChanged();
			break;
		case 11112:
			ProgressDialogUtil.stopProgressBar();
			break;
		case 11113:

			adapter.changeTitleDialog((Integer) msg.obj);
			break;
		case 11114:
			Toast.makeText(adapter.mContext, msg.obj.toString(),
					Toast.LENGTH_SHORT).show();
			break;
		case 11115:
			LinearLayout layout = (LinearLayout) msg.obj;
			layout.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
