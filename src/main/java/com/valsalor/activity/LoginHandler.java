/*
 * Dispatches login messages on the handler's thread. A what of 0 passes the response string to
 * handleLoginResponse, 1 reports a failure, and 2 closes the loading dialog.
 * ResultBroadcastReceiver and VerifyCodeThread send these messages.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

import com.yipai.realestate.R;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			String data = (String) msg.obj;
			activity.handleLoginResponse(data);
			break;
		}
		case 1: {
			// While the dialog is up, the failure text shows inside it with the fail image, and
			// message 2 closes it 500 ms later; otherwise the text is toasted. Both paths clear
			// loginFlag.
			if (!activity.isFinishing() && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
				// A what-1 message with no obj, as VerifyCodeThread sends, shows the text "null".
				activity.loadingDialog.setMessage(msg.obj + "");
				activity.handler.sendEmptyMessageDelayed(2,
						500);
				activity.loginFlag = false;
			} else {
				activity.showShortToast(msg.obj + "");
				activity.loginFlag = false;
			}
			break;
		}
		case 2: {
			activity.loadingDialog.dismiss();
			break;
		}
		default:
			break;
		}
	}
}
